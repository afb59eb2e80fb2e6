// Generated-style view binding of the body-analyzer details page (app/garranor/ui/GarraNorFragment inflates it and finds the views), written by hand.
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.github.mikephil.charting.charts.HorizontalBarChart;

/**
 * Holds the details page's root NestedScrollView, three MPAndroidChart horizontal bar charts, a
 * RecyclerView and nine text views. There is no inflate or bind here, and the public constructor
 * checks nothing it receives.
 */
public final class GarraNorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three charts come first in the constructor in the order bmi, body fat, then weight. They
   * share one type, so swapping two arguments still compiles but puts each chart in the wrong
   * field.
   */
  @NonNull
  public final HorizontalBarChart bmiChart;

  @NonNull
  public final HorizontalBarChart bodyFatChart;

  @NonNull
  public final HorizontalBarChart weightChart;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The nine text views are likewise all AppCompatTextView, so only their position in the
   * constructor, not their type, decides which field each one lands in.
   */
  @NonNull
  public final AppCompatTextView tvBodyMassIndex;

  @NonNull
  public final AppCompatTextView tvPercentBodyFat;

  @NonNull
  public final AppCompatTextView tvTargetBodyFatMass;

  @NonNull
  public final AppCompatTextView tvTargetSoftLeanMass;

  @NonNull
  public final AppCompatTextView tvObesityTypeDetail;

  @NonNull
  public final AppCompatTextView tvObesityType;

  @NonNull
  public final AppCompatTextView tvRecommendedWeight;

  @NonNull
  public final AppCompatTextView tvWeight;

  @NonNull
  public final AppCompatTextView tvTargetWeight;

  public GarraNorBinding(@NonNull NestedScrollView rootView, @NonNull HorizontalBarChart bmiChart, @NonNull HorizontalBarChart bodyFatChart, @NonNull HorizontalBarChart weightChart, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvBodyMassIndex, @NonNull AppCompatTextView tvPercentBodyFat, @NonNull AppCompatTextView tvTargetBodyFatMass, @NonNull AppCompatTextView tvTargetSoftLeanMass, @NonNull AppCompatTextView tvObesityTypeDetail, @NonNull AppCompatTextView tvObesityType, @NonNull AppCompatTextView tvRecommendedWeight, @NonNull AppCompatTextView tvWeight, @NonNull AppCompatTextView tvTargetWeight) {
    this.rootView = rootView;
    this.bmiChart = bmiChart;
    this.bodyFatChart = bodyFatChart;
    this.weightChart = weightChart;
    this.recyclerView = recyclerView;
    this.tvBodyMassIndex = tvBodyMassIndex;
    this.tvPercentBodyFat = tvPercentBodyFat;
    this.tvTargetBodyFatMass = tvTargetBodyFatMass;
    this.tvTargetSoftLeanMass = tvTargetSoftLeanMass;
    this.tvObesityTypeDetail = tvObesityTypeDetail;
    this.tvObesityType = tvObesityType;
    this.tvRecommendedWeight = tvRecommendedWeight;
    this.tvWeight = tvWeight;
    this.tvTargetWeight = tvTargetWeight;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
