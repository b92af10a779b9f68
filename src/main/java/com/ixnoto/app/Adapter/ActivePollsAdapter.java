/*
 * Shows each active poll as a card with its question, poster image, up to three answer buttons,
 * and a bar chart and pie chart of how the answers split. onBindViewHolder reads the row's
 * PollsAndSurveyActiveModel and turns the answered counts of its first three options into
 * percentage shares. It colours the button for the option the user already chose and feeds the
 * same three shares to both charts. Every button gets the row model as its tag and the adapter
 * itself as click listener, so onClick can hand the clicked poll to the PollsOptionListener
 * registered through setOptionListener.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnoto.app.Listener.PollsOptionListener;
import com.ixnoto.app.R;
import com.ixnoto.app.model.PollsAndSurveyModel.PollsAndSurveyActiveModel;
import com.ixnoto.app.model.PollsAndSurveyModel.PollsAndSurveyOptionModel;
import com.github.mikephil.charting.charts.BarChart;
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

public class ActivePollsAdapter extends  RecyclerView.Adapter<ActivePollsAdapter.MyViewHolder> implements View.OnClickListener{

    /**
     * Receives the yes, no and can't-say clicks; it stays null until setOptionListener is called,
     * and while it is null onClick ignores every click.
     */
    PollsOptionListener optionListener;
    /**
     * Backing rows, held by reference and read directly by getItemCount and onBindViewHolder, so
     * the adapter has to be notified after the caller changes this list.
     */
    List<PollsAndSurveyActiveModel> activeList;
    /**
     * Used for Picasso loads and to resolve colour resources during binding.
     */
    private Context context;


    /**
     * Caches the views of one poll card so binding does not repeat findViewById; button1, button2
     * and button3 stand for options 0, 1 and 2 of the model in list order.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView pollsQuestion;
        ImageView pollsPosterImage;
        LinearLayout chartLayout;
        BarChart barChart;
        PieChart pieChart;
        Button button1,button2,button3;
        TextView opinionTextView;

        public MyViewHolder(View view) {
            super(view);
            pollsQuestion =(TextView) view.findViewById(R.id.poll_question);
            pollsPosterImage = (ImageView) view.findViewById(R.id.polls_poster);
            chartLayout = (LinearLayout) view.findViewById(R.id.chart_layout);
            barChart = (BarChart) view.findViewById(R.id.polls_bar_chart);
            pieChart = (PieChart) view.findViewById(R.id.polls_pie_chart);
            button1 = (Button) view.findViewById(R.id.first_button);
            button2 = (Button) view.findViewById(R.id.second_button);
            button3 = (Button) view.findViewById(R.id.third_button);
            opinionTextView = (TextView) view.findViewById(R.id.opinion_text);
        }
    }

    public ActivePollsAdapter(Context context, List<PollsAndSurveyActiveModel> activeList) {
        this.context = context;
        this.activeList = activeList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.polls_survey_layout , parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        PollsAndSurveyActiveModel pollsAndSurveyActiveModel = activeList.get(position);
        holder.pollsQuestion.setText(pollsAndSurveyActiveModel.getTitle());
        // NO_CACHE makes Picasso skip its memory-cache lookup, so the poster is loaded again on
        // every bind; fit() waits until the ImageView has been measured before loading.
        Picasso.with(context).load(pollsAndSurveyActiveModel.getImageUrl()).memoryPolicy(MemoryPolicy.NO_CACHE).fit().centerCrop().into(holder.pollsPosterImage);
        // An answer option id of 0 is read as no answer yet, which selects the prompt wording
        // instead of the answered wording.
        if(pollsAndSurveyActiveModel.getAnswerOptionId() == 0){
            holder.opinionTextView.setText("What's your opinion: ");
        }else {
            holder.opinionTextView.setText("Your opinion: ");
        }
        // only up to three options are shown as buttons
        float totalCount = 0;
        // These three start as 100 times the raw counts of options 1, 0 and 2 (no, yes, can't say)
        // and become percentage shares once divided by totalCount further down.
        float yesCount = 0;
        float noCount = 0;
        float cantSayCount = 0;
        // The total sums every option, including any beyond the third, so the three shares are
        // always relative to all answers cast.
        for (int i = 0; i< pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().size();i++){
            totalCount += pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(i).getAnsweredCount();
        }
        // The branch is chosen by option count; with 0 options or more than 3 no branch runs, no
        // button is made visible by this code and all three shares stay zero.
        if (pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().size() ==1 ) {
           yesCount = 100 * (pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(0).getAnsweredCount());
            holder.button1.setVisibility(View.VISIBLE);
            holder.button1.setText(pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(0).getLabel());
            // The user's answer option id is compared with each option id, and only the matching
            // button is filled with the primary colour and white text to mark the choice.
            if (pollsAndSurveyActiveModel.getAnswerOptionId() == pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(0).getId() ){
                holder.button1.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.button1.setTextColor(context.getResources().getColor(R.color.white));
            }

        }else if (pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().size()  == 2){
            // Option 1 feeds the No share and the second button.
            noCount = 100 * (pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(1).getAnsweredCount());
            holder.button2.setVisibility(View.VISIBLE);
            yesCount = 100 * (pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(0).getAnsweredCount());
            holder.button1.setVisibility(View.VISIBLE);
            holder.button1.setText(pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(0).getLabel());
            holder.button2.setText(pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(1).getLabel());
            if (pollsAndSurveyActiveModel.getAnswerOptionId() == pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(0).getId() ){
                holder.button1.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.button1.setTextColor(context.getResources().getColor(R.color.white));
            }else if (pollsAndSurveyActiveModel.getAnswerOptionId() == pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(1).getId() ){
                holder.button2.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.button2.setTextColor(context.getResources().getColor(R.color.white));
            }

        }else if (pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().size()  == 3){
            // Option 2 feeds the Can't Say share and the third button.
            noCount = 100 * (pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(1).getAnsweredCount());
            holder.button2.setVisibility(View.VISIBLE);
            yesCount = 100 * (pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(0).getAnsweredCount());
            holder.button1.setVisibility(View.VISIBLE);
            cantSayCount = 100 * (pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(2).getAnsweredCount());
            holder.button3.setVisibility(View.VISIBLE);
            holder.button3.setText(pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(2).getLabel());
            holder.button1.setText(pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(0).getLabel());
            holder.button2.setText(pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(1).getLabel());
            holder.button3.setText(pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(2).getLabel());
            if (pollsAndSurveyActiveModel.getAnswerOptionId() == pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(0).getId() ){
                holder.button1.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.button1.setTextColor(context.getResources().getColor(R.color.white));
            }else if (pollsAndSurveyActiveModel.getAnswerOptionId() == pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(1).getId() ){
                holder.button2.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.button2.setTextColor(context.getResources().getColor(R.color.white));
            }else if (pollsAndSurveyActiveModel.getAnswerOptionId() == pollsAndSurveyActiveModel.getPollsAndSurveyOptionModels().get(2).getId() ){
                holder.button3.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                holder.button3.setTextColor(context.getResources().getColor(R.color.white));
            }
        }
        // The row's model as tag lets the single shared onClick know which poll a button belongs
        // to without tracking positions.
        holder.button1.setTag(pollsAndSurveyActiveModel);
        holder.button2.setTag(pollsAndSurveyActiveModel);
        holder.button3.setTag(pollsAndSurveyActiveModel);
        holder.button1.setOnClickListener(this);
        holder.button2.setOnClickListener(this);
        holder.button3.setOnClickListener(this);

        // a poll without answers keeps all shares at zero
        if (totalCount > 0) {
            // Example: counts 3 and 1 give totalCount 4, so yesCount becomes 300 / 4 = 75 and
            // noCount 100 / 4 = 25, making the shares percentages of all answers.
            yesCount = yesCount / totalCount;
            noCount  = noCount / totalCount;
            cantSayCount = cantSayCount / totalCount;
        }

        ArrayList<BarEntry> BARENTRY = new ArrayList<>();

        // X positions 0, 1 and 2 have to match the order of the labels list below, because the
        // axis formatter turns x into a list index; Can't Say sits at 0 and Yes at 2.
        BARENTRY.add(new BarEntry( 0, cantSayCount));
        BARENTRY.add(new BarEntry( 1,  noCount));
        BARENTRY.add(new BarEntry (2,  yesCount));
        BarDataSet Bardataset = new BarDataSet(BARENTRY, "");
        // Colour resource ids are resolved through the context and applied by entry index; the pie
        // data set uses the same array in the same order, so each slice matches its bar.
        Bardataset.setColors(new int[]{R.color.chart_voilet, R.color.chart_green, R.color.chart_pink}, context);

        // Bar values are drawn above each bar as percentage text produced by MyValueFormatter.
        Bardataset.setValueFormatter(new MyValueFormatter());
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(Bardataset);

        ArrayList<String> labels = new ArrayList<>();
        labels.add("Can't Say");
        labels.add("No");
        labels.add("Yes");

        holder.barChart.setExtraRightOffset( 110f);
        holder.barChart.setDrawBarShadow(false);
        holder.barChart.setDrawValueAboveBar(true);
        holder.barChart.getDescription().setEnabled(false);
        holder.barChart.setPinchZoom(false);
        holder.barChart.setDrawGridBackground(false);
        holder.barChart.getXAxis().setDrawAxisLine(false);
        holder.barChart.getXAxis().setDrawGridLines(false);
        holder.barChart.getAxisLeft().setDrawGridLines(false);
        holder.barChart.setViewPortOffsets(150f,5f,110f,15f);
        XAxis xAxis = holder.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new CategoryBarChartXaxisFormatter(labels));
        // Granularity 1 keeps axis labels on whole x values, so each label lands on exactly one
        // bar index.
        xAxis.setGranularity(1);
        YAxis yl = holder.barChart.getAxisLeft();
        yl.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        yl.setDrawGridLines(false);
        yl.setEnabled(false);
        // Both y axes start at 0, so a bar's length stays proportional to its share.
        yl.setAxisMinimum(0f);
        YAxis yr = holder.barChart.getAxisRight();
        yr.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        yr.setDrawGridLines(false);
        yr.setAxisMinimum(0f);
        yr.setEnabled(false);
        BarData BARDATA = new BarData(dataSets);
        BARDATA.setValueTextSize(10f);
        BARDATA.setBarWidth(0.90f);
        holder.barChart.setData(BARDATA);
        Legend legend = holder.barChart.getLegend();
        legend.setEnabled(false);
        // With touch disabled the chart takes no drag, zoom or highlight input.
        holder.barChart.setTouchEnabled(false);
        holder.barChart.setData(BARDATA);
        // animateX runs a 3000 ms animation on every bind, so the animation replays each time the
        // card is bound again.
        holder.barChart.animateX(3000);
        holder.barChart.setTouchEnabled(false);
        holder.barChart.invalidate();

        // Percent mode makes the pie treat each slice as its part of the sum of the three entries
        // rather than as the raw share.
        holder.pieChart.setUsePercentValues(true);

        ArrayList<PieEntry> entries = new ArrayList<>();
        // The same three shares in the same order as the bar entries.
        entries.add(new PieEntry( cantSayCount,0));
        entries.add(new PieEntry(noCount,1));
        entries.add(new PieEntry(yesCount,2));
        PieDataSet dataSet = new PieDataSet(entries, "");
        ArrayList<String> labelsPieEntry = new ArrayList<>();
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        holder.pieChart.setData(data);
        holder.pieChart.setDrawHoleEnabled(false);
        holder.pieChart.setDescription(null);
        holder.pieChart.animate();
        holder.pieChart.setDrawEntryLabels(false);
        holder.pieChart.setDrawSliceText(false);
        holder.pieChart.getLegend().setDrawInside(false);
        holder.pieChart.setEnabled(false);
        holder.pieChart.getLegend().setEnabled(false);
        holder.pieChart.setDrawEntryLabels(false);
        dataSet.setColors(new int[]{R.color.chart_voilet, R.color.chart_green, R.color.chart_pink}, context);
        data.setValueTextSize(13f);
        data.setValueTextColor(Color.DKGRAY);
        data.setDrawValues(false);
        holder.pieChart.animateX(3000);
        holder.pieChart.invalidate();
        holder.pieChart.setTouchEnabled(false);


    }
    /**
     * Formats bar values as percentages with two decimals: 75 becomes "75.00 % " and 33.333
     * becomes "33.33 % ".
     */
    public class MyValueFormatter implements IValueFormatter
    {
        private DecimalFormat mFormat;
        public MyValueFormatter() {
            mFormat = new DecimalFormat("#.00");
        }
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler)
        {
            // Zero is handled separately because the #.00 pattern has no required integer digit
            // and would print ".00" for it.
            if ( value == 0 ){
                return "0 % ";
            }else {
                return mFormat.format(value) + " % ";

            }
        }
    }
    /**
     * Maps a float axis position to a label by truncating it to an index into the given list.
     */
    public class CategoryBarChartXaxisFormatter implements IAxisValueFormatter {

        ArrayList<String> mValues;

        public CategoryBarChartXaxisFormatter (ArrayList<String> values) {
            this.mValues = values;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int val = (int) value;
            String label = "";
            // Indexes outside the list, such as -1 or 3, get an empty label instead of an
            // exception.
            if (val >= 0 && val < mValues.size()) {
                label = mValues.get(val);
            } else {
                label = "";
            }
            return label;
        }
    }

    public void setOptionListener(PollsOptionListener pollsOptionListener){
        optionListener = pollsOptionListener;
    }
    @Override
    public int getItemCount() {
        return activeList.size();
    }
    /**
     * Dispatches on the button id: the first, second and third buttons call onYesClick, onNoClick
     * and onCantSayClick with the tagged poll. The position argument is always 0, so listeners
     * have to identify the poll by the model and not by the index.
     */
    @Override
    public void onClick(View view) {

        if(optionListener == null) {
            return;
        }

        switch(view.getId()) {
            case R.id.first_button:
                optionListener.onYesClick(view, (PollsAndSurveyActiveModel) view.getTag(), 0);
                break;
            case R.id.second_button:
                optionListener.onNoClick(view, (PollsAndSurveyActiveModel) view.getTag(), 0);
                break;
            case R.id.third_button:
                optionListener.onCantSayClick(view, (PollsAndSurveyActiveModel) view.getTag(), 0);
                break;

            default:
                break;
        }
    }
    @Override
    public long getItemId(int position) {
        // The id is only the position, so it changes when rows are inserted or removed before it.
        return position;
    }
    /**
     * Each position gets its own view type, so RecyclerView rebinds a recycled holder only for the
     * same position. Button visibility and highlight, which binding only ever turns on, therefore
     * cannot carry over to another poll.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
