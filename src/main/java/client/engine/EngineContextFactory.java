/*
 * switching_field 0 yields ka.e_2.a; any other value joins a new B0_2, an h8.e_2 element, the
 * engine's dispatcher value and an A_2 holding a name string.
 */
package client.engine;

import ca.A_2;
import ca.B0_2;
import ca.x_2;
import ca.y_2;

public final class EngineContextFactory implements I8.a_2 {
    public final BaseHttpEngine engine;
    public final int switching_field;

    public EngineContextFactory(BaseHttpEngine baseHttpEngine, int i) {
        this.switching_field = i;
        this.engine = baseHttpEngine;
    }

    @Override
    public final Object invoke() {
        BaseHttpEngine baseHttpEngine = this.engine;
        switch (this.switching_field) {
            case 0:
                return ka.e_2.a;
            default:
                B0_2 job = new B0_2(null);
                y_2 handlerKey = y_2.a;
                // Reads engine.dispatcher, which BaseHttpEngine's constructor assigns before
                // coroutineContext.
                return La.l_2.l(job, new h8.e_2(handlerKey)).plus((x_2) baseHttpEngine.dispatcher.getValue())
                        .plus(new A_2("ktor-android-context"));
        }
    }
}
