/*
 * One click handler shared by many views. The index picks the case, owner is the object whose
 * listener or view model is used, and payload is the clicked item. Cases 0 and 1 remove a selected
 * search filter; the rest forward the payload, or a field read from it, to a listener held by
 * owner. owner and payload must have the types the index expects, or the casts throw
 * ClassCastException. Any index outside 0 to 20 is handled as a notification click.
 */
package app.search;

import android.view.View;

import androidx.lifecycle.MediatorLiveData;

import app.activity.ui.CanceledOrderUiModel;
import app.activity.ui.ExpiredUnpaidOrderUiModel;
import app.activity.ui.ListItem;
import app.activity.ui.PaidOrderUiModel;
import app.activity.ui.PendingApprovalOrderUiModel;
import app.activity.ui.RejectedOrderUiModel;
import app.activity.ui.UnpaidOrder;
import app.adapter.ImageItem;
import app.adapter.TypedItem;
import app.chat.holders.ImageMessageActionViewHolder;
import app.chat.holders.ImageMessageViewHolder;
import app.conversation.AudioRouteController;
import app.dispatch.ActionDispatcher;
import app.doctor.detail.PrivilegeBenefitListCallback;
import app.doctor.detail.SymptomGatheringObserver;
import app.documents.ActivityItemViewHolder;
import app.documents.ConsultationItemViewHolder;
import app.documents.ReservationDetailHolder;
import app.documents.ReservationHeaderHolder;
import app.documents.ReservationPriceHolder;
import app.documents.ReservationStatusHolder;
import app.legal.CategoryItemViewHolder;
import app.payment.ui.HeaderViewHolder;
import app.ui.viewholder.MultiViewHolder;
import app.view.BindingFragment;
import app.view.ManagerViewModel;
import co.omise.android.ui.OmiseItemViewHolder;
import co.omise.android.ui.OmiseListItem;
import com.google.android.material.snackbar.Snackbar;
import com.galvara.consultation.model.MessageItemUIModel;
import com.galvara.core.model.home.HomeItemUI;
import com.galvara.core.model.notification.Notification;
import com.galvara.core.model.privilege.promotion.PrivilegeBenefit;
import com.galvara.core.model.tutorials.TutorialsUIModel;
import com.galvara.search.model.CategorySearchViewHolderUI;
import com.galvara.search.model.SearchDoctorUI;
import com.galvara.search.model.SearchSuggestionItemUI;
import com.galvara.search.model.SelectedFilter;
import com.galvara.search.ui.DoctorSearchResultFragment;
import com.galvara.search.ui.SearchNotFoundWithFilterFragment;
import com.galvara.search.view.PopularSearchView;
import com.twilio.audioswitch.AudioDevice;
import companyinfo.view.HomeItemViewHolder;
import companyinfo.view.NotificationViewHolder;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class SearchClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;
    public final Object payload;

    public SearchClickListener(int i, Object obj, Object obj2) {
        this.index = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object owner = this.owner;
        Unit unit = Unit.INSTANCE;
        // Stays null unless a selected-filter list exists, so cases 0 and 1 write null back when
        // there was none.
        ArrayList list = null;
        switch (this.index) {
        case 0: {
            KProperty[] kPropertyArr = DoctorSearchResultFragment.bindingProperties;
            SearchViewModel viewModel = ((DoctorSearchResultFragment) owner).getSearchViewModel();
            SelectedFilter selectFilter = (SelectedFilter) payload;
            MediatorLiveData filterGroupsLiveData = viewModel.filterGroupsLiveData;
            ArrayList value = (ArrayList)filterGroupsLiveData.getValue();
            if (value != null) {
                // remove drops only the first element equal to the filter and does nothing when
                // none matches. The list is changed in place.
                value.remove(selectFilter);
                list = value;
            }
            // The same instance is set again so LiveData notifies its observers of the in-place
            // change. This must run on the main thread.
            filterGroupsLiveData.setValue(list);
            // postValue delivers the change event later on the main thread, after observers have
            // already seen the updated list.
            viewModel.filtersChangedEvent.postValue(unit);
            return;
        }
        case 1: {
            KProperty[] kPropertyArr2 = SearchNotFoundWithFilterFragment.propertyDelegates;
            // Same removal as case 0, but the view model comes from the not-found fragment's
            // shared view model. That fragment's filter chips use this case.
            SearchViewModel viewModel = (SearchViewModel) ((SearchNotFoundWithFilterFragment) owner).sharedViewModel.getValue();
            SelectedFilter selectFilter = (SelectedFilter) payload;
            MediatorLiveData filterGroupsLiveData = viewModel.filterGroupsLiveData;
            ArrayList value = (ArrayList) filterGroupsLiveData.getValue();
            if (value != null) {
                value.remove(selectFilter);
                list = value;
            }
            filterGroupsLiveData.setValue(list);
            viewModel.filtersChangedEvent.postValue(unit);
            return;
        }
        case 2:
            ((CategoryItemViewHolder) owner).onItemClickListener.invoke((CategorySearchViewHolderUI) payload);
            return;
        case 3: {
            Function1 function1 = ((PopularSearchView) owner).keywordClickListener;
            // A missing keyword listener makes the click a no-op.
            if (function1 != null) {
                function1.invoke((String) payload);
                return;
            }
            return;
        }
        case 4: {
            MultiViewHolder research = (MultiViewHolder) owner;
            String uuid = ((SearchDoctorUI) payload).getUuid();
            ((DoctorSearchResultLambda) research.itemClickListener).invoke(uuid);
            return;
        }
        case 5:
            ((SearchSuggestionLambda) ((HeaderViewHolder) owner).secondaryClickListener).invoke((SearchSuggestionItemUI) payload);
            return;
        case 6:
            ((ActionDispatcher) ((HeaderViewHolder) owner).secondaryClickListener).invoke((TutorialsUIModel) payload);
            return;
        case 7:
            // Cases 7 and 8 pass owner, payload and the clicked view straight to a static method
            // of the owner's class.
            OmiseItemViewHolder.a((OmiseItemViewHolder) owner, (OmiseListItem) payload, view);
            return;
        case 8:
            Snackbar.a((Snackbar) owner, (View.OnClickListener) payload, view);
            return;
        case 9: {
            BindingFragment bindingFragment = (BindingFragment) owner;
            ManagerViewModel managerViewModel = (ManagerViewModel) bindingFragment.viewModel.getValue();
            AudioDevice audioDevice = (AudioDevice) payload;
            AudioRouteController audioRouteController = managerViewModel.manager;
            // The device is selected before the fragment is dismissed, so the choice is made even
            // though the fragment then closes.
            audioRouteController.audioSwitch.selectDevice(audioDevice);
            bindingFragment.dismiss();
            return;
        }
        case 10:
            ((ImageMessageViewHolder) owner).listener.invoke(((MessageItemUIModel.ImageMessageItem) ((MessageItemUIModel) payload)).getImageUrl());
            return;
        case 11:
            ((ImageMessageActionViewHolder) owner).listener.invoke(((MessageItemUIModel.ImageMessageItem) ((MessageItemUIModel) payload)).getImageUrl());
            return;
        case 12:
            ((PrivilegeBenefitListCallback) ((MultiViewHolder) owner).secondaryClickListener).invoke((PrivilegeBenefit) payload);
            return;
        case 13:
            ((SymptomGatheringObserver) ((HeaderViewHolder) owner).secondaryClickListener).invoke(((ImageItem) ((TypedItem) payload)).image);
            return;
        case 14:
            ((ReservationHeaderHolder) owner).onItemClicked.invoke(((CanceledOrderUiModel) ((ListItem) payload)).orderRefCode);
            return;
        case 15:
            ((ReservationDetailHolder) owner).onItemClicked.invoke(((ExpiredUnpaidOrderUiModel) ((ListItem) payload)).orderRefCode);
            return;
        case 16:
            ((ReservationStatusHolder) owner).onItemClicked.invoke(((PaidOrderUiModel) ((ListItem) payload)).orderRefCode);
            return;
        case 17:
            ((ReservationPriceHolder) owner).onItemClicked.invoke(((PendingApprovalOrderUiModel) ((ListItem) payload)).orderRefCode);
            return;
        case 18:
            ((ConsultationItemViewHolder) owner).itemClickListener.invoke(((RejectedOrderUiModel) ((ListItem) payload)).orderRefCode);
            return;
        case 19:
            ((ActivityItemViewHolder) owner).itemClickListener.invoke(((UnpaidOrder) ((ListItem) payload)).orderRefCode);
            return;
        case 20:
            ((HomeItemViewHolder) owner).onItemClickListener.invoke((HomeItemUI) payload);
            return;
        default:
            ((NotificationViewHolder) owner).onItemClickListener.invoke(((Notification) payload).getNotificationData());
            return;
        }
    }
}
