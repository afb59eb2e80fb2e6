/*
 * Lets a caller bind to a service and wait on connectedLatch until the system delivers either a
 * binder or a null binding. After a null binding, binder stays null. A disconnect changes neither
 * the binder nor the latch.
 */
package app.events

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

class ServiceBinderConnection : ServiceConnection {
    val connectedLatch = CountDownLatch(1)
    var binder: IBinder? = null

    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        binder = serviceBinder
        connectedLatch.countDown()
    }

    override fun onNullBinding(name: ComponentName) {
        connectedLatch.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName) = Unit
}
