/*
 * Fragment with a toolbar titled from its arguments, above a list filled by ContentAdapter. It
 * must be created through newInstance so that the "title" and "position" arguments exist.
 * onCreateView inflates the layout and then wires the toolbar and the list.
 */
package com.ixnoto.app.Adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnoto.app.R;

public class ContentFragment extends Fragment {

    /**
     * The arguments bundle is kept by the framework when the fragment is recreated, so title and
     * position survive configuration changes.
     */
    public static Fragment newInstance(String title, int i) {
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putInt("position",i);
        ContentFragment dragContainerFragment = new ContentFragment();
        dragContainerFragment.setArguments(bundle);
        return dragContainerFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ggd_vertical_view_layout, container, false);
        initToolbar(root);
        initRecyclerView(root);
        return root;
    }

    private void initToolbar(View root) {
        Toolbar toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        // getTitle reads the arguments, so a fragment created without newInstance fails here with
        // a NullPointerException.
        toolbar.setTitle(getTitle());
    }

    private void initRecyclerView(View root) {
        RecyclerView rv = (RecyclerView) root.findViewById(R.id.content_list);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new ContentAdapter is created each time the view is built, always with the same 15
        // fixed rows.
        rv.setAdapter(new ContentAdapter());
    }

    public String getTitle() {
        return getArguments().getString("title");
    }
    public int getPosition() {
        return getArguments().getInt("position");
    }
}
