/*
 * Turns each poll into a row showing its title, a poster image and a horizontal bar chart plus a
 * pie chart of how the answers split. onBindViewHolder sums the answered counts of up to three
 * options, turns them into percentages and feeds the same three values to both charts. The bar
 * chart uses the two inner formatter classes: MyValueFormatter prints a value over each bar and
 * CategoryBarChartXaxisFormatter maps bar positions 0, 1 and 2 to the labels "Can't Say", "No" and
 * "Yes". Row views are created once per holder, and every chart setting is applied again on each
 * bind.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnoto.app.R;
import com.ixnoto.app.model.PollsAndSurveyModel.PollsAndSurveyLastModel;
import com.ixnoto.app.model.PollsAndSurveyModel.PollsAndSurveyOptionModel;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AllPollsAdapter extends RecyclerView.Adapter<AllPollsAdapter.MyViewHolder> {

    /**
     * Backing list supplied by the caller and not copied, so changes the caller makes to it show
     * up on the next bind or count.
     */
    List<PollsAndSurveyLastModel> lastModelListList;
    private Context context;


    public AllPollsAdapter(Context context, List<PollsAndSurveyLastModel> lastModelList) {
        this.context = context;
        this.lastModelListList = lastModelList;
    }


    /**
     * Caches the title, poster and both chart views of one inflated row so binding does not search
     * the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView pollsQuestion;
        ImageView pollsPosterImage;
        HorizontalBarChart barChart;
        PieChart pieChart;

        public MyViewHolder(View itemView) {
            super(itemView);
            pollsQuestion = (TextView) itemView.findViewById(R.id.poll_question);
            pollsPosterImage = (ImageView) itemView.findViewById(R.id.polls_poster);
            barChart = (HorizontalBarChart) itemView.findViewById(R.id.polls_bar_chart);
            pieChart = (PieChart) itemView.findViewById(R.id.polls_pie_chart);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_all_polls_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each chart setting below is applied again on every bind, so a reused holder never keeps
        // settings or data from an earlier poll.
        final PollsAndSurveyLastModel pollsAndSurveyLastModel = lastModelListList.get(position);
        holder.pollsQuestion.setText(pollsAndSurveyLastModel.getTitle());
        // MemoryPolicy.NO_CACHE makes Picasso skip its memory cache for this load, and fit with
        // centerCrop scales the poster to fill the ImageView.
        Picasso.with(context).load(pollsAndSurveyLastModel.getImageUrl())
                .memoryPolicy(MemoryPolicy.NO_CACHE).fit().centerCrop().into(holder.pollsPosterImage);
       // divideBy collects the total answer count over every option, while p1total to p3total hold
       // the first three options' counts times 100; dividing later gives whole-poll percentages.
       float divideBy=0;
       float multiplyBy=100;
       float p1total=0;
       float p2total=0;
       float p3total=0;
        for(int i=0;i<pollsAndSurveyLastModel.getPollsAndSurveyOptionModels().size();i++){
             divideBy=divideBy+pollsAndSurveyLastModel.getPollsAndSurveyOptionModels().get(i).getAnsweredCount();
        }
        // Only option counts of one, two or three fill the totals; any other count leaves all
        // three at zero, though divideBy still includes every option.
        if(pollsAndSurveyLastModel.getPollsAndSurveyOptionModels().size()==1){
              p1total=multiplyBy*pollsAndSurveyLastModel.getPollsAndSurveyOptionModels().get(0).getAnsweredCount();
        }else if(pollsAndSurveyLastModel.getPollsAndSurveyOptionModels().size()==2){
            p1total=multiplyBy*pollsAndSurveyLastModel.getPollsAndSurveyOptionModels().get(0).getAnsweredCount();
            p2total=multiplyBy*pollsAndSurveyLastModel.getPollsAndSurveyOptionModels().get(1).getAnsweredCount();
        }else if(pollsAndSurveyLastModel.getPollsAndSurveyOptionModels().size()==3){
            p1total=multiplyBy*pollsAndSurveyLastModel.getPollsAndSurveyOptionModels().get(0).getAnsweredCount();
            p2total=multiplyBy*pollsAndSurveyLastModel.getPollsAndSurveyOptionModels().get(1).getAnsweredCount();
            p3total=multiplyBy*pollsAndSurveyLastModel.getPollsAndSurveyOptionModels().get(2).getAnsweredCount();
        }
        // a poll without any answers keeps all percentages at zero
        if(divideBy!=0){
            // Example: counts 3, 1 and 0 give divideBy 4, so p1total is 300/4 = 75, p2total is
            // 100/4 = 25 and p3total is 0.
            p1total=p1total/divideBy;
            p2total=p2total/divideBy;
            p3total=p3total/divideBy;
        }

        // Entries go in reverse option order so x positions 0, 1 and 2 match the categories list
        // below, which the axis formatter indexes by x.
        ArrayList<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(0, p3total));
        entries.add(new BarEntry(1, p2total));
        entries.add(new BarEntry(2, p1total));

        BarDataSet barDataSet = new BarDataSet(entries, "");
        // This setColors overload takes color resource ids and resolves them through the context;
        // the same three colors are reused for the pie slices.
        barDataSet.setColors(new int[] {R.color.chart_voilet,R.color.chart_green,R.color.chart_pink},context);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        barDataSet.setValueFormatter(new MyValueFormatter());

        ArrayList<String> categories = new ArrayList<>();
        categories.add("Can't Say");
        categories.add("No");
        categories.add("Yes");

        // The large right offset and, further down, the viewport offsets leave room for the value
        // text drawn past each bar end and for the category labels on the left.
        holder.barChart.setExtraRightOffset(110);
        holder.barChart.setDrawBarShadow(false);
        holder.barChart.setDrawValueAboveBar(true);
        holder.barChart.getDescription().setEnabled(false);
        holder.barChart.setPinchZoom(false);
        holder.barChart.setDrawGridBackground(false);


        holder.barChart.getXAxis().setDrawAxisLine(false);
        holder.barChart.getXAxis().setDrawGridLines(false);
        holder.barChart.getAxisLeft().setDrawGridLines(false);

        XAxis   xAxis = holder.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new CategoryBarChartXaxisFormatter(categories));
        // Granularity 1 keeps axis labels on whole steps, so the formatter gets only 0, 1 or 2 and
        // never a fractional x that would truncate onto a neighbouring label.
        xAxis.setGranularity(1);

        YAxis leftAxis = holder.barChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setDrawGridLines(false);
        leftAxis.setEnabled(false);
        // Both value axes start at zero and are hidden, so bars grow from zero even when every
        // percentage is zero.
        leftAxis.setAxisMinimum(0);

        YAxis rightAxis = holder.barChart.getAxisRight();
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0);
        rightAxis.setEnabled(false);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10);
        // A bar width of 0.9 on a unit x spacing leaves a small gap between the three bars.
        data.setBarWidth(0.9f);


        holder.barChart.animateX(3000);
        holder.barChart.fitScreen();
        // Setting fixed viewport offsets after fitScreen pins the drawing area instead of letting
        // the chart work out its offsets.
        holder.barChart.setViewPortOffsets(150, 5, 110, 15);
        holder.barChart.setData(data);
        holder.barChart.getLegend().setEnabled(false);
        holder.barChart.setTouchEnabled(false);
        holder.barChart.invalidate();


        holder.barChart.notifyDataSetChanged();

        // The pie chart works out each slice's share of the sum by itself, so the already computed
        // percentages only need to stay in proportion.
        holder.pieChart.setUsePercentValues(true);


        ArrayList<PieEntry> entries2 = new ArrayList<>();
        // The same reversed order as the bar entries keeps slice colors lined up with the bar
        // colors.
        entries2.add(new PieEntry(p3total,0));
        entries2.add(new PieEntry(p2total,1));
        entries2.add(new PieEntry(p1total,2));

        PieDataSet dataSet = new PieDataSet(entries2, "");

        ArrayList<Integer> colors = new ArrayList<Integer>();
        PieData pieChartdata = new PieData(dataSet);
        pieChartdata.setValueFormatter(new PercentFormatter());

        holder.pieChart.setData(pieChartdata);
        holder.pieChart.setDrawHoleEnabled(false);
        holder.pieChart.setDescription(null);
        holder.pieChart.animate();

        holder.pieChart.setDrawEntryLabels(false);


        holder.pieChart.setDrawSliceText(false);

        Legend legend = holder.pieChart.getLegend();
        legend.setDrawInside(false);

        holder.pieChart.setEnabled(false);
        holder.pieChart.setTouchEnabled(false);
        holder.pieChart.getLegend().setEnabled(false);
        holder.pieChart.setDrawEntryLabels(false);

        dataSet.setColors(new int[] {R.color.chart_voilet,R.color.chart_green,R.color.chart_pink},context);
        pieChartdata.setValueTextSize(13f);
        pieChartdata.setValueTextColor(Color.DKGRAY);
        // Slice values, entry labels and the legend are all turned off, so the pie shows only
        // colored proportions.
        pieChartdata.setDrawValues(false);
        holder.pieChart.animateX(3000);
        holder.pieChart.invalidate();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type, so RecyclerView
        // reuses a holder only for the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return lastModelListList.size();
    }

    /**
     * Formats bar values with two decimals and a percent sign, for example 75 becomes "75.00 % ".
     */
    public class MyValueFormatter implements IValueFormatter {

        private DecimalFormat mFormat;

        public MyValueFormatter() {
            mFormat = new DecimalFormat("#.00");
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                                        ViewPortHandler viewPortHandler) {
            // Zero is handled on its own because the "#.00" pattern has no integer digit and would
            // print ".00".
            if(value==0){
                return "0"+" % ";
            }else{
                return mFormat.format(value) +" % " ;
            }

        }
    }

    /**
     * Maps an x axis position to a label from the given list, truncating the float to an int
     * first.
     */
    public class CategoryBarChartXaxisFormatter implements IAxisValueFormatter {

        ArrayList<String> mValues;

        public CategoryBarChartXaxisFormatter(ArrayList<String> values) {
            this.mValues = values;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int val = (int) value;
            String label = "";
            // Positions outside the list, including negatives, get an empty label rather than
            // throwing.
            if (val >= 0 && val < mValues.size()) {
                label = mValues.get(val);

            } else {
                label = "";
            }
            return label;
        }


    }

}
