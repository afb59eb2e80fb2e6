/*
 * Each invoke returns a new source object, so repeated calls never share one instance. Kind 0
 * gives activities, kind 1 gives appointments, and every other kind gives orders. All three
 * receive the owner's use case at call time.
 */
package app.ui.actions;

import kotlin.jvm.functions.Function0;

import sources.ActivitiesSource;
import sources.AppointmentsSource;
import sources.OrdersSource;

/** Creates a new list source backed by the owner's use case; the kind selects which one. */
public final class ViewFactory implements Function0 {
    public final int kind;
    public final MyActivitiesViewModel owner;

    public ViewFactory(MyActivitiesViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ActivitiesSource(this.owner.getMyActivitiesUseCase);
            case 1:
                return new AppointmentsSource(this.owner.getMyActivitiesUseCase);
            // Any kind other than 0 or 1 falls through to the orders source.
            default:
                return new OrdersSource(this.owner.getMyActivitiesUseCase);
        }
    }
}
