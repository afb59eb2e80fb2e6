// Generated-style view binding for res/layout/activity_prescription_order.xml, written by hand.
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galvara.core.view.DefaultIxteBexView;
import com.galvara.core.view.PrimaryButtonView;
import com.galvara.core.view.ToolbarView;
import com.weldalia.elrotra.R;

/**
 * Holds the prescription order screen's root LinearLayout and sixteen required child views. The
 * private constructor leaves bind, called directly or through inflate, as the only way to build
 * one.
 */
public final class PrescriptionOrderViewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /**
   * Fields are declared in alphabetical order of their ids, and both the constructor and bind take
   * them in that same order.
   */
  @NonNull public final PrimaryButtonView btnBuyMedicineNow;
  /**
   * createOrderButton and viewAdditionalPharmacyButton are plain Buttons, while btnBuyMedicineNow
   * is a PrimaryButtonView. Binding works only while these declared types match the classes in the
   * layout.
   */
  @NonNull public final Button createOrderButton;
  @NonNull public final DefaultIxteBexView imgMinimalDoctorInfo;
  @NonNull public final LinearLayout llAppointment;
  @NonNull public final LinearLayout llBuyMedicineNow;
  @NonNull public final LinearLayout llPrescription;
  @NonNull public final LinearLayout llPrescriptionListContainer;
  @NonNull public final ToolbarView toolbar;
  @NonNull public final TextView tvAppointmentNumberDescription;
  @NonNull public final TextView tvCountDownExpired;
  @NonNull public final TextView tvDoctorAdviceDescription;
  @NonNull public final TextView tvDoctorNoteTitle;
  @NonNull public final TextView tvOtherDescription;
  @NonNull public final TextView tvPrescriptionListSize;
  @NonNull public final TextView tvSpecialtyDescription;
  @NonNull public final Button viewAdditionalPharmacyButton;

  /**
   * Copies the references without null checks; bind is what guarantees them.
   */
  private PrescriptionOrderViewBinding(@NonNull LinearLayout rootView, @NonNull PrimaryButtonView btnBuyMedicineNow,
      @NonNull Button createOrderButton, @NonNull DefaultIxteBexView imgMinimalDoctorInfo,
      @NonNull LinearLayout llAppointment, @NonNull LinearLayout llBuyMedicineNow, @NonNull LinearLayout llPrescription,
      @NonNull LinearLayout llPrescriptionListContainer, @NonNull ToolbarView toolbar,
      @NonNull TextView tvAppointmentNumberDescription, @NonNull TextView tvCountDownExpired,
      @NonNull TextView tvDoctorAdviceDescription, @NonNull TextView tvDoctorNoteTitle,
      @NonNull TextView tvOtherDescription, @NonNull TextView tvPrescriptionListSize,
      @NonNull TextView tvSpecialtyDescription, @NonNull Button viewAdditionalPharmacyButton) {
    this.rootView = rootView;
    this.btnBuyMedicineNow = btnBuyMedicineNow;
    this.createOrderButton = createOrderButton;
    this.imgMinimalDoctorInfo = imgMinimalDoctorInfo;
    this.llAppointment = llAppointment;
    this.llBuyMedicineNow = llBuyMedicineNow;
    this.llPrescription = llPrescription;
    this.llPrescriptionListContainer = llPrescriptionListContainer;
    this.toolbar = toolbar;
    this.tvAppointmentNumberDescription = tvAppointmentNumberDescription;
    this.tvCountDownExpired = tvCountDownExpired;
    this.tvDoctorAdviceDescription = tvDoctorAdviceDescription;
    this.tvDoctorNoteTitle = tvDoctorNoteTitle;
    this.tvOtherDescription = tvOtherDescription;
    this.tvPrescriptionListSize = tvPrescriptionListSize;
    this.tvSpecialtyDescription = tvSpecialtyDescription;
    this.viewAdditionalPharmacyButton = viewAdditionalPharmacyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not applied.
   */
  @NonNull
  public static PrescriptionOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves the inflater only for layout params, with attach false. When attachToParent is
   * true, the root is added by hand afterwards, which needs a non-null parent.
   */
  @NonNull
  public static PrescriptionOrderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prescription_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Java evaluates the arguments left to right: first the LinearLayout cast of rootView, then each
   * require call in field order. So the first missing id in that order is the one reported. For
   * example, without llPrescription, the lookups from btnBuyMedicineNow through llBuyMedicineNow
   * run and the rest never do.
   */
  @NonNull
  public static PrescriptionOrderViewBinding bind(@NonNull View rootView) {
    return new PrescriptionOrderViewBinding((LinearLayout) rootView,
        require(rootView, R.id.btnBuyMedicineNow), require(rootView, R.id.createOrderButton),
        require(rootView, R.id.imgMinimalDoctorInfo), require(rootView, R.id.llAppointment),
        require(rootView, R.id.llBuyMedicineNow), require(rootView, R.id.llPrescription),
        require(rootView, R.id.llPrescriptionListContainer), require(rootView, R.id.toolbar),
        require(rootView, R.id.tvAppointmentNumberDescription), require(rootView, R.id.tvCountDownExpired),
        require(rootView, R.id.tvDoctorAdviceDescription), require(rootView, R.id.tvDoctorNoteTitle),
        require(rootView, R.id.tvOtherDescription), require(rootView, R.id.tvPrescriptionListSize),
        require(rootView, R.id.tvSpecialtyDescription), require(rootView, R.id.viewAdditionalPharmacyButton));
  }

  // The child with the id; a missing one throws, naming it.
  private static <T extends View> T require(View rootView, int id) {
    // T is inferred from the constructor parameter each call feeds. A child of the wrong class
    // therefore fails with ClassCastException at that call in bind rather than here.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName yields the form package:type/entry, for example package:id/toolbar for the
      // toolbar's id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
