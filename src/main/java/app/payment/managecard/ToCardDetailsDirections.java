/*
 * NavDirections that carries one ChannelModel.Card from the payment channels screen to the card
 * details screen. getActionId names the navigation action, and getArguments packs the card into a
 * new Bundle under the key "card". equals and hashCode depend only on the card, so directions
 * built from equal cards compare equal and share a hash.
 */
package app.payment.managecard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.galvara.core.model.payment.ChannelModel;
import com.galvara.payment.R;

import java.io.Serializable;

public final class ToCardDetailsDirections implements NavDirections {
    public final ChannelModel.Card card;

    public ToCardDetailsDirections(ChannelModel.Card card) {
        this.card = card;
    }

    @Override
    public final int getActionId() {
        return R.id.action_ManagePaymentChannelsFragment_to_ManagePaymentCardDetailsFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The checks test ChannelModel rather than the Card subtype, so the storage format follows
        // whichever interface ChannelModel implements. If it implements neither, getArguments
        // throws UnsupportedOperationException instead of returning a bundle.
        if (Parcelable.class.isAssignableFrom(ChannelModel.class)) {
            bundle.putParcelable("card", (Parcelable) this.card);
        } else if (Serializable.class.isAssignableFrom(ChannelModel.class)) {
            bundle.putSerializable("card", (Serializable) (Object) this.card);
        } else {
            throw new UnsupportedOperationException(ChannelModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToCardDetailsDirections) || !this.card.equals(((ToCardDetailsDirections) obj).card)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.card.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionManagePaymentChannelsFragmentToManagePaymentCardDetailsFragment(card=" + this.card + ")";
    }
}
