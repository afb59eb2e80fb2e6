/*
 * Runs one of many unrelated tasks on an untyped target, picked by the integer kind given at
 * construction. Most kinds cast target to a holder from the transport or connection layers and
 * perform one step on it, such as half-closing a call, signalling readiness, draining queues,
 * tearing down a socket or tracking active calls. Kinds 17 and 19 are loops that keep their thread
 * until work runs out or the thread is interrupted. Kinds 20 and 21 size and configure the popup
 * of a PowerSpinnerView. A target of the wrong type for its kind fails with ClassCastException
 * when run.
 */
package app.dialogs

import rpc.CallStatus
import rpc.Refreshable

import transport.AdjustableLimit
import transport.CallbackTask
import transport.ChannelController
import transport.ChannelIdleTask
import transport.ChannelTask
import transport.DelayedTransport
import transport.DelayedWork
import transport.HalfCloseTask
import transport.LimitIncreaseTask
import transport.PendingCallTask
import transport.ReadyTask
import transport.ReferenceCleaner
import transport.RefreshTask
import transport.SerializedTask
import transport.StatusTask
import transport.SubchannelController
import transport.SubchannelShutdownTask
import transport.TrackedCall

import connection.BufferedSocketSink
import connection.ClientConnection

import android.graphics.drawable.GradientDrawable
import android.os.Process
import android.widget.FrameLayout

import androidx.recyclerview.widget.DividerItemDecoration

import spinner.PopupSizeUpdater
import spinner.SpinnerDismissListener
import spinner.SpinnerTouchInterceptor

import com.bumptech.glide.o
import com.skydoves.powerspinner.PowerSpinnerView

import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level

import logs.TaskLogger

import org.json.JSONObject

import events.EventPayloads

import refs.TrackedReference

import scheduling.TaskHandle

import tasks.TaskRunner

import background.AsyncJob

/** Runs one of several small tasks on [target], selected by [kind]. */
public class ActionRunnable(public val target: Any?, val kind: Int) : Runnable {
    public override fun run() {
        when (kind) {
            0 -> {
                // target must be a JSONObject. It is wrapped in a new payload and delivered at
                // once, on whatever thread runs this.
                EventPayloads.deliver(EventPayloads.create("", target as JSONObject))
                return
            }
            1 -> {
                val transportState = target as HalfCloseTask
                transportState.call.halfClose()
                return
            }
            2 -> {
                val readyTask = target as ReadyTask
                readyTask.listener.onReady()
                return
            }
            3 -> {
                val virtualInputStream = target as CallbackTask
                virtualInputStream.callback.deliver()
                return
            }
            4 -> {
                val subchannelState = target as TaskHandle
                // The transport is read before both fields are cleared, so the controller holds
                // neither a closing transport nor a close timer by the time shutdown starts. If
                // closingTransport was already null, the !! throws NullPointerException after the
                // fields have been reset.
                val controller = subchannelState.target as SubchannelController
                val transport = controller.closingTransport
                controller.closeTimer = null
                controller.closingTransport = null
                transport!!.shutdown(CallStatus.TRANSPORT_ERROR.withDescription("InternalSubchannel closed transport due to address change"))
                return
            }
            5 -> {
                val requestBuilder = target as ChannelTask
                (requestBuilder.channel as ChannelController).resume()
                return
            }
            6 -> {
                val delayedClientTransport = target as ChannelIdleTask
                val channel = delayedClientTransport.channel
                // Queued tasks are drained first. The idle timer is rescheduled only when
                // idleTimerEnabled is set.
                channel.taskQueue.drain()
                if (channel.idleTimerEnabled) {
                    channel.idleTimer.reschedule()
                }
                return
            }
            7 -> {
                val transportState = target as TrackedCall
                // activeCalls is null when no calls are tracked, and then this run does nothing.
                // When removing this call empties the set, the channel is marked not in use under
                // callsInUseKey and the set goes back to null. If shutdown was already requested,
                // the termination listener then gets SHUTDOWN_STATUS, so shutdown finishes with
                // the last call.
                val subchannelStateListener = transportState.tracker.channel.activeCalls
                if (subchannelStateListener != null) {
                    subchannelStateListener.remove(transportState)
                    val tracker = transportState.tracker
                    if (tracker.channel.activeCalls!!.isEmpty()) {
                        val channel = tracker.channel
                        channel.inUseTracker.updateInUse(channel.callsInUseKey, false)
                        val transportState2 = tracker.channel
                        transportState2.activeCalls = null
                        if (transportState2.shutdownRequested.get()) {
                            tracker.channel.terminationListener.shutdownWith(ChannelController.SHUTDOWN_STATUS)
                        }
                    }
                }
                return
            }
            8 -> {
                val delayedClientTransport = target as SubchannelShutdownTask
                val controller = delayedClientTransport.controller
                val status = ChannelController.SHUTDOWN_NOW_STATUS
                // The shutdown status is not applied here. Instead, a StatusTask carrying
                // SHUTDOWN_NOW_STATUS is queued on the controller's syncExecutor.
                controller.syncExecutor.execute(StatusTask(controller, status, 0))
                return
            }
            9 -> {
                val subchannelStatsRecorder = target as DelayedWork
                // The handle is cleared first. start runs only while the state is still active, so
                // an inactive state leaves the work unstarted.
                subchannelStatsRecorder.scheduledHandle = null
                if (subchannelStatsRecorder.state.isActive()) {
                    subchannelStatsRecorder.start()
                }
                return
            }
            10 -> {
                val loadBalancer = target as RefreshTask
                (loadBalancer.target as Refreshable).refresh()
                return
            }
            11 -> {
                val delayedClientTransport = target as DelayedTransport
                // Once the transport is closed, onTransportReady is not called.
                if (!delayedClientTransport.closed) {
                    delayedClientTransport.listener.onTransportReady()
                }
                return
            }
            12 -> {
                val transportState = target as PendingCallTask
                // The pending call is handed back to the owner's transport to be processed again.
                val transport = transportState.owner.transport
                val pendingCall = transportState.pendingCall
                transport.reprocess(pendingCall)
                return
            }
            13 -> {
                val realCall = target as SerializedTask
                realCall.drain()
                return
            }
            14 -> {
                val outputType = target as BufferedSocketSink
                // Buffered bytes are written only when a sink exists and the buffer is non-empty.
                // The write, the sink close and the socket close each have their own try. An
                // IOException from any of them goes to the error handler, and the later steps
                // still run. The buffer is closed between them without a guard.
                val errorHandler = outputType.errorHandler
                val writeBuffer = outputType.buffer
                try {
                    val sink = outputType.sink
                    if (sink != null && writeBuffer.size > 0L) {
                        sink.write(writeBuffer, writeBuffer.size)
                    }
                } catch (e: IOException) {
                    (errorHandler as ClientConnection).onException(e)
                }
                writeBuffer.close()
                try {
                    val sink = outputType.sink
                    if (sink != null) {
                        sink.close()
                    }
                } catch (e2: IOException) {
                    (errorHandler as ClientConnection).onException(e2)
                }
                try {
                    val socket = outputType.socket
                    if (socket != null) {
                        socket.close()
                    }
                } catch (e3: IOException) {
                    (errorHandler as ClientConnection).onException(e3)
                }
                return
            }
            15 -> {
                val namedRunnable = target as LimitIncreaseTask
                val current = namedRunnable.currentLimit
                // The limit doubles, so 4 becomes 8. If 2 * current overflows, for example 2^62
                // doubling to Long.MIN_VALUE, Math.max keeps 2^62, so the new value is never below
                // current. compareAndSet applies it only if the limit still equals the value read,
                // and the warning is logged only when that swap succeeds.
                val max = Math.max(2L * current, current)
                val threadRenamingRunnable = namedRunnable.limit as AdjustableLimit
                if (threadRenamingRunnable.value.compareAndSet(current, max)) {
                    AdjustableLimit.logger.log(
                        Level.WARNING,
                        "Increased {0} to {1}",
                        arrayOf<Any?>(threadRenamingRunnable.name, max)
                    )
                }
                return
            }
            16 -> {
                val transportState = target as ClientConnection
                // The reader task is submitted before the lock is taken. Under the lock, the
                // stream limit is lifted to Int.MAX_VALUE and pending streams are started, so
                // streams held back by the old limit can begin.
                transportState.executor.execute(transportState.readerTask)
                synchronized(transportState.lock) {
                    transportState.maxConcurrentStreams = Int.MAX_VALUE
                    transportState.startPendingStreams()
                }
                return
            }
            17 -> {
                val threadRenamingRunnable = target as TaskRunner
                while (true) {
                    // awaitTaskToRun is called while holding the runner's monitor. A null result
                    // ends the loop and frees this thread.
                    val task = synchronized(threadRenamingRunnable) {
                        threadRenamingRunnable.awaitTaskToRun()
                    }
                    if (task == null) {
                        return
                    }
                    val queue = task.queue!!
                    val loggable = TaskRunner.logger.isLoggable(Level.FINE)
                    // startNanos stays -1 unless FINE logging is on, and it is only read under
                    // that same condition.
                    var startNanos = -1L
                    if (loggable) {
                        startNanos = System.nanoTime()
                        TaskLogger.log(task, queue, "starting")
                    }
                    try {
                        TaskRunner.runTask(threadRenamingRunnable, task)
                    } catch (th: Throwable) {
                        try {
                            // Hand the loop to a fresh thread before rethrowing.
                            (threadRenamingRunnable.backend.executor as ThreadPoolExecutor).execute(this)
                            throw th
                        } finally {
                            // The failure is logged in finally, so its duration is recorded even
                            // though th is rethrown, and even if resubmitting to the
                            // ThreadPoolExecutor throws.
                            if (loggable) {
                                TaskLogger.log(
                                    task,
                                    queue,
                                    "failed a run in " + TaskLogger.formatDuration(System.nanoTime() - startNanos)
                                )
                            }
                        }
                    }
                    if (loggable) {
                        TaskLogger.log(task, queue, "finished run in " + TaskLogger.formatDuration(System.nanoTime() - startNanos))
                    }
                }
            }
            18 -> {
                // Process.setThreadPriority(10) is applied to the current thread before target
                // runs, and it is not restored after run returns.
                Process.setThreadPriority(10)
                (target as Runnable).run()
                return
            }
            19 -> {
                val cleaner = target as ReferenceCleaner
                while (true) {
                    try {
                        while (true) {
                            // remove blocks until a reference is enqueued, so the thread waits
                            // here between references, and each TrackedReference is passed to
                            // release. Only an interrupt ends the loop: the interrupt flag is
                            // restored and the method returns.
                            val poll = (cleaner.queue as ReferenceQueue<*>).remove() as TrackedReference
                            cleaner.release(poll)
                        }
                    } catch (e5: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            20 -> {
                val sizeUpdater = target as PopupSizeUpdater
                // Int.MIN_VALUE marks an unset size. An unset width falls back to the spinner's
                // own width (a 300 px spinner gives 300), and an unset height falls back to the
                // recycler view's current height.
                val width = if (sizeUpdater.spinnerView.spinnerPopupWidth != Int.MIN_VALUE) {
                    sizeUpdater.spinnerView.spinnerPopupWidth
                } else {
                    sizeUpdater.spinnerView.getWidth()
                }
                val height = if (sizeUpdater.spinnerView.spinnerPopupHeight != Int.MIN_VALUE) {
                    sizeUpdater.spinnerView.spinnerPopupHeight
                } else {
                    sizeUpdater.spinnerView.spinnerRecyclerView.getHeight()
                }
                sizeUpdater.spinnerView.b.update(width, height)
                return
            }
            21 -> {
                val spinnerView = target as PowerSpinnerView
                val popUpWindow = spinnerView.b
                // The popup first takes the spinner's width, and an explicit spinnerPopupWidth set
                // near the end replaces it. Both listeners are given this runnable rather than the
                // spinner.
                popUpWindow.setWidth(spinnerView.getWidth())
                popUpWindow.setOutsideTouchable(true)
                popUpWindow.setOnDismissListener(SpinnerDismissListener(this))
                popUpWindow.setTouchInterceptor(SpinnerTouchInterceptor(this))
                popUpWindow.setElevation(spinnerView.spinnerPopupElevation.toFloat())
                val frameLayout = spinnerView.a.c as FrameLayout
                // 65555 means no explicit popup background color was set.
                if (spinnerView.spinnerPopupBackgroundColor == 65555) {
                    frameLayout.setBackground(spinnerView.getBackground())
                } else {
                    frameLayout.setBackgroundColor(spinnerView.spinnerPopupBackgroundColor)
                }
                frameLayout.setPadding(
                    frameLayout.getPaddingLeft(),
                    frameLayout.getPaddingTop(),
                    frameLayout.getPaddingRight(),
                    frameLayout.getPaddingBottom()
                )
                // With showDivider set, a drawable sized to the frame's current width and
                // dividerSize and filled with dividerColor is added as an item decoration on the
                // recycler view.
                if (spinnerView.showDivider) {
                    val dividerItemDecoration =
                        DividerItemDecoration(
                            frameLayout.getContext(),
                            1
                        )
                    val shapeDrawable = GradientDrawable()
                    shapeDrawable.setShape(0)
                    shapeDrawable.setSize(frameLayout.getWidth(), spinnerView.dividerSize)
                    shapeDrawable.setColor(spinnerView.dividerColor)
                    dividerItemDecoration.setDrawable(shapeDrawable)
                    spinnerView.spinnerRecyclerView.addItemDecoration(dividerItemDecoration)
                }
                val spinnerPopupWidth = spinnerView.spinnerPopupWidth
                val popup = spinnerView.b
                // Int.MIN_VALUE again means unset, which leaves the earlier width and the existing
                // height in place.
                if (spinnerPopupWidth != Int.MIN_VALUE) {
                    popup.setWidth(spinnerView.spinnerPopupWidth)
                }
                if (spinnerView.spinnerPopupHeight != Int.MIN_VALUE) {
                    popup.setHeight(spinnerView.spinnerPopupHeight)
                }
                return
            }
            22 -> {
                val request = target as o
                request.c.d(request)
                return
            }
            else -> {
                // Any kind not matched above, including negative values, reports
                // onPostExecuteInner through the AsyncJob's callbacks.
                val adapter = target as AsyncJob
                adapter.callbacks.report("onPostExecuteInner")
                return
            }
        }
    }
}
