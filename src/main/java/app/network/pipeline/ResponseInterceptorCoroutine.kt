/*
 * A single suspend (Any?, Any?) -> Any? class whose type picks one of several HTTP pipeline steps,
 * with captured holding that step's dependency. Branches 0, 1 and 5 take a pipeline context as p1
 * and hand their result on through its d method. Branches 2 and 3 take a sender and a request and
 * return the resulting call. Branch 4 runs proceed under a fresh execution context. The secondary
 * constructor builds type 6, which maps p2 through a block and emits the result to a collector.
 */
package app.network.pipeline

import org.slf4j.Logger

/**
 * Suspend block shared by several pipeline interceptors: [type] selects the interceptor
 * and [captured] holds the value that interceptor works with.
 */
class ResponseInterceptorCoroutine(
    val type: Int,
    val captured: Any?
) : suspend (Any?, Any?) -> Any? {

    /**
     * Type 6 matches none of the numbered cases, so these instances run the else branch.
     */
    constructor(block: suspend (Any?) -> Any?) : this(6, block)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                val context = p1 as Aa.f
                val subject = p2
                if (subject !is Y9.c_2) {
                    throw IllegalStateException(
                        "Error: HttpClientCall expected, but found $subject(${subject!!::class})."
                    )
                }
                val response = (captured as X9.e_2).h.a(Unit, subject.d()) as la.b_2
                // The response is stored on the call before d passes the call on, so later steps
                // see it.
                subject.c = response
                context.d(subject)
                return Unit
            }
            1 -> {
                val context = p1 as Aa.f
                val response = p2 as la.b_2
                val block = captured as suspend (la.b_2) -> Any?
                val result = block(response) as la.b_2? ?: return Unit
                context.d(result)
                return Unit
            }
            2 -> {
                val sender = p1 as ea.f
                val request = p2 as ja.c_2
                val call = sender.a.a(request) as Y9.c_2
                da.y.b(captured as List<*>, call.d())
                return call
            }
            3 -> {
                val sender = p1 as ea.f
                val request = p2 as ja.c_2
                val call = sender.a.a(request) as Y9.c_2
                // A call whose request method is not in the K_2.a set returns as is; only listed
                // methods go on to K_2.a with the client from captured.
                if (!app.http.K_2.a.contains(call.c().method)) {
                    return call
                }
                return app.http.K_2.a(sender, request, call, (captured as ea.b_2).a)
            }
            4 -> {
                val request = p1 as ja.c_2
                val proceed = p2 as suspend () -> Any?
                val executionContext = rc.C0_2(request.e)
                val clientJob = (captured as ea.b_2).a.d_2.get(rc.i0_2.a)!! as rc.j0_2
                val logger: Logger = app.http.M_2.a
                val handle = clientJob.s(W5.Z_2(executionContext, 29))
                executionContext.s(app.http.L_2(handle, 0))
                try {
                    // request.e is replaced only while proceed runs. On failure, the context is
                    // completed with the cause before rethrowing, and Y runs on both paths.
                    request.e = executionContext
                    proceed()
                } catch (cause: Throwable) {
                    executionContext.L(rc.u(false, cause))
                    throw cause
                } finally {
                    executionContext.Y()
                }
                return Unit
            }
            5 -> {
                val context = p1 as Aa.f
                val container = context.b() as la.c_2
                val typeInfo = container.a
                val body = container.b
                // Only bodies of type io.ktor.utils.io.p are transformed; any other body leaves
                // the pipeline untouched.
                if (body !is io.ktor.utils.io.p) {
                    return Unit
                }
                val transform = captured as suspend (ea.i, la.b_2, Any, Ba.a_2) -> Any?
                val result = transform(ea.i(), (context.a as Y9.c_2).d(), body, typeInfo) ?: return Unit
                // A result is accepted if it is ra.b_2 or if typeInfo.a.p accepts it; otherwise
                // the type mismatch is raised.
                if (result !is ra.b_2 && !typeInfo.a.p(result)) {
                    throw IllegalStateException(
                        "transformResponseBody returned $result but expected value of type $typeInfo"
                    )
                }
                context.d(la.c_2(typeInfo, result))
                return Unit
            }
            else -> {
                val collector = p1 as uc.j_2
                val block = captured as suspend (Any?) -> Any?
                collector.emit(block(p2))
                return Unit
            }
        }
    }
}
