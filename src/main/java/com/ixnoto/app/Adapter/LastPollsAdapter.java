/*
 * Renders each finished poll as a row with its question, a poster image and two result charts.
 * onBindViewHolder adds up the answered counts of all the poll's options and turns up to three
 * option counts into percentages of that total. It feeds the same three values to a horizontal bar
 * chart and to a pie chart. The bar labels come from CategoryBarChartXaxisFormatter and the bar
 * value text from MyValueFormatter. On every bind the button row and the voting-trend text are
 * hidden, and touch is disabled on both charts.
 */
package com.ixnoto.app.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnoto.app.R;
import com.ixnoto.app.model.PollsAndSurveyModel.PollsAndSurveyLastModel;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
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
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LastPollsAdapter extends RecyclerView.Adapter<LastPollsAdapter.MyViewHolder> {
    List<PollsAndSurveyLastModel> lastModelListList;
    private Context context;


    public LastPollsAdapter(Context context, List<PollsAndSurveyLastModel> lastModelItemsList) {
        this.context = context;
        this.lastModelListList = lastModelItemsList;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.polls_survey_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PollsAndSurveyLastModel modelItems = lastModelListList.get(position);
        holder.pollsQuestion.setText(modelItems.getTitle());
        // The poster skips the memory cache and is center-cropped to fill the view's measured
        // bounds.
        Picasso.with(context).load(modelItems.getImageUrl()).
                memoryPolicy(MemoryPolicy.NO_CACHE).centerCrop().
                fit().into((holder.pollsPosterImage));

        // The total covers every option, including any after the third, so each percentage is
        // relative to all votes cast.
        float count = 0;
        holder.buttonLayout.setVisibility(View.GONE);
        holder.votingTrendTV.setVisibility(View.GONE);

        for (int i = 0; i < modelItems.getPollsAndSurveyOptionModels().size(); i++) {
            count = count + modelItems.getPollsAndSurveyOptionModels().get(i).getAnsweredCount();

        }

        // Each value starts as an option's count times 100 and is divided by the total below,
        // which gives a percentage. Missing options stay 0. For example, counts 3, 1 and 0 give a
        // total of 4, so the values are 300/4 = 75, 100/4 = 25 and 0.
        float firstBtnCalVal = 0, secondBtnCalVal = 0, thirdBtnCalVal = 0;
        // Only polls with exactly one, two or three options fill values. With more options no
        // branch matches and all three values stay 0.
        if (modelItems.getPollsAndSurveyOptionModels().size() == 1) {
            firstBtnCalVal = modelItems.getPollsAndSurveyOptionModels().get(0).getAnsweredCount() * 100;
            holder.button1.setVisibility(View.VISIBLE);
        } else if (modelItems.getPollsAndSurveyOptionModels().size() == 2) {
            firstBtnCalVal = modelItems.getPollsAndSurveyOptionModels().get(0).getAnsweredCount() * 100;
            holder.button1.setVisibility(View.VISIBLE);
            secondBtnCalVal = modelItems.getPollsAndSurveyOptionModels().get(1).getAnsweredCount() * 100;
            holder.button2.setVisibility(View.VISIBLE);
        } else if (modelItems.getPollsAndSurveyOptionModels().size() == 3) {
            firstBtnCalVal = modelItems.getPollsAndSurveyOptionModels().get(0).getAnsweredCount() * 100;
            holder.button1.setVisibility(View.VISIBLE);
            Log.e("Yes", String.valueOf(firstBtnCalVal));

            secondBtnCalVal = modelItems.getPollsAndSurveyOptionModels().get(1).getAnsweredCount() * 100;
            holder.button2.setVisibility(View.VISIBLE);
            Log.e("Yes", String.valueOf(secondBtnCalVal));

            thirdBtnCalVal = modelItems.getPollsAndSurveyOptionModels().get(2).getAnsweredCount() * 100;
            holder.button3.setVisibility(View.VISIBLE);
            Log.e("Yes", String.valueOf(thirdBtnCalVal));
        }
        // Dividing is skipped when no votes exist, so every value stays 0 instead of becoming NaN
        // from 0/0.
        if (count > 0) {
            firstBtnCalVal = firstBtnCalVal / count;
            secondBtnCalVal = secondBtnCalVal / count;
            thirdBtnCalVal = thirdBtnCalVal / count;
        }


        // Entries are stored in reverse option order, so x=0 holds the third option and x=2 the
        // first. This lines up with the labels below: the first option is labelled "Yes", the
        // second "No" and the third "Can't Say".
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        yVals1.add(new BarEntry(0, thirdBtnCalVal));
        yVals1.add(new BarEntry(1, secondBtnCalVal));
        yVals1.add(new BarEntry(2, firstBtnCalVal));
        BarDataSet set1 = new BarDataSet(yVals1, "");
        // These are color resource ids, which setColors resolves through the context. They are
        // applied per entry, so x=0 is violet, x=1 green and x=2 pink.
        int[] color = {R.color.chart_voilet, R.color.chart_green, R.color.chart_pink};
        set1.setColors(color, context);
        IValueFormatter valueFormatter = new MyValueFormatter();
        set1.setValueFormatter(valueFormatter);
        ArrayList<IBarDataSet> bardataset = new ArrayList<>();
        bardataset.add(set1);
        ArrayList<String> xAxisLabel = new ArrayList<>();
        xAxisLabel.add("Can't Say");
        xAxisLabel.add("No");
        xAxisLabel.add("Yes");

        holder.barChart.setExtraRightOffset(110f);
        holder.barChart.setDrawBarShadow(false);
        holder.barChart.setDrawValueAboveBar(true);
        holder.barChart.getDescription().setEnabled(false);
        holder.barChart.setPinchZoom(false);
        holder.barChart.setDrawGridBackground(false);
        holder.barChart.getXAxis().setDrawAxisLine(false);
        holder.barChart.getXAxis().setDrawGridLines(false);
        holder.barChart.getAxisLeft().setDrawGridLines(false);
        holder.barChart.setTouchEnabled(false);

        // category labels along the bar axis
        XAxis xAxis = holder.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);

        // The formatter maps each integer x position to the label at that index in xAxisLabel.
        xAxis.setValueFormatter(new CategoryBarChartXaxisFormatter(xAxisLabel));
        // A granularity of 1 keeps axis labels on whole steps, so each bar gets exactly one
        // category label.
        xAxis.setGranularity(1f);

        YAxis axisLeft = holder.barChart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeft.setDrawGridLines(false);
        axisLeft.setEnabled(false);
        // A zero minimum makes every bar start from a zero baseline, even when all values are 0.
        axisLeft.setAxisMinimum(0f);

        YAxis axisRight = holder.barChart.getAxisRight();
        axisRight.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisRight.setDrawGridLines(false);
        axisRight.setAxisMinimum(0f);
        axisRight.setEnabled(false);


        BarData data = new BarData(bardataset);
        data.setValueTextSize(10);
        // A bar width of 0.9 against 1-unit spacing leaves a small gap between bars.
        data.setBarWidth(0.9f);
        holder.barChart.setData(data);
        holder.barChart.getLegend().setEnabled(false);
        holder.barChart.setTouchEnabled(false);

        holder.barChart.setData(data);
        holder.barChart.fitScreen();
        // Fixed pixel offsets (left 150, top 5, right 110, bottom 15) replace the chart's computed
        // ones, leaving room on the left for labels and on the right for the value text.
        holder.barChart.setViewPortOffsets(150f,5f, 110f,15f );

        // The holder is reused across rows, so the chart must be told its data changed and then
        // redrawn.
        holder.barChart.notifyDataSetChanged();
        holder.barChart.invalidate();

        // Percent mode draws each slice in proportion to its share of the entries' sum. Because
        // the entries are already percentages, the proportions match the bar chart.
        holder.pieChart.setUsePercentValues(true);


        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        // The slices follow the same reversed order as the bars, so the shared color array gives
        // each option the same color in both charts.
        pieEntries.add(new PieEntry((thirdBtnCalVal), 0));
        pieEntries.add(new PieEntry((secondBtnCalVal), 1));
        pieEntries.add(new PieEntry((firstBtnCalVal), 2));

        PieDataSet dataSet = new PieDataSet(pieEntries, "");

        ArrayList<Integer> colors = new ArrayList<>();


        PieData data1 = new PieData(dataSet);

        holder.pieChart.setData(data1);

        holder.pieChart.setDrawHoleEnabled(false);
        holder.pieChart.setDescription(null);
        // The 3000 ms sweep animation runs again every time a row is bound.
        holder.pieChart.animateX(3000);
        holder.pieChart.setDrawEntryLabels(false);
        holder.pieChart.setDrawSliceText(false);
        holder.pieChart.getLegend().setDrawInside(false);
        holder.pieChart.setEnabled(false);
        holder.pieChart.setTouchEnabled(false);
        holder.pieChart.getLegend().setEnabled(false);
        holder.pieChart.setDrawEntryLabels(false);



        // These are the same colors in the same order as the bar set, so each slice matches its
        // bar.
        int[] color1 = {R.color.chart_voilet, R.color.chart_green, R.color.chart_pink};
        dataSet.setColors(color1, context);

        data1.setValueTextSize(13f);
        data1.setValueTextColor(Color.DKGRAY);
        // Slice values and entry labels are both turned off, so the pie shows only colored
        // proportions.
        data1.setDrawValues(false);

        holder.pieChart.invalidate();


    }

    @Override
    public int getItemCount() {
        return lastModelListList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same poll
        // position.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView pollsQuestion, votingTrendTV;
        LinearLayout buttonLayout, chartLayout;
        HorizontalBarChart barChart;
        PieChart pieChart;
        ImageView pollsPosterImage;
        Button button1, button2, button3;


        public MyViewHolder(View itemView) {
            super(itemView);
            pollsQuestion = itemView.findViewById(R.id.poll_question);
            pollsPosterImage = itemView.findViewById(R.id.polls_poster);
            chartLayout = itemView.findViewById(R.id.chart_layout);
            barChart = itemView.findViewById(R.id.polls_bar_chart);
            pieChart = itemView.findViewById(R.id.polls_pie_chart);
            button1 = itemView.findViewById(R.id.first_button);
            button2 = itemView.findViewById(R.id.second_button);
            button3 = itemView.findViewById(R.id.third_button);
            buttonLayout = itemView.findViewById(R.id.button_layout);
            votingTrendTV = itemView.findViewById(R.id.voting_trend_tv);
        }
    }

    /**
     * Formats bar values as percent text with two decimals; 75 becomes "75.00 % ". The "#.00"
     * pattern has no required integer digit, so 0.5 becomes ".50 % ".
     */
    public class MyValueFormatter implements IValueFormatter {

        private DecimalFormat mFormat;

        public MyValueFormatter() {
            mFormat = new DecimalFormat("#.00");
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            Log.e("value", "" + value);
            // Zero is special-cased because "#.00" would print it as ".00".
            if (value == 0.0)
                return 0 + " % ";
            else
                return mFormat.format(value) + " % ";
        }
    }

    public class CategoryBarChartXaxisFormatter implements IAxisValueFormatter {
        ArrayList<String> mValues;

        public CategoryBarChartXaxisFormatter(ArrayList<String> values) {
            this.mValues = values;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The float position is truncated to an int, so 1.0 gives "No". Positions outside the
            // list get an empty label.
            int val = (int) value;
            String label = "";
            if (val >= 0 && val < mValues.size()) {
                label = mValues.get(val);
            } else {
                label = "";
            }
            return label;
        }
    }
}
