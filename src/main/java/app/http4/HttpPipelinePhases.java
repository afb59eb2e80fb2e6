/*
 * Builds one of two five-phase sequences for an HTTP pipeline. A type of 1 selects the response
 * phases and any other type the request phases, and the chosen phases are passed in order to
 * PhaseSequence.
 */
package app.http4;

import phases.NamedPhase;

import pipeline.PhaseSequence;

public final class HttpPipelinePhases extends PhaseSequence
{
    public static final NamedPhase BeforeRequest = new NamedPhase("Before", 3);
    public static final NamedPhase StateRequest = new NamedPhase("State", 3);
    public static final NamedPhase TransformRequest = new NamedPhase("Transform", 3);
    public static final NamedPhase RenderRequest = new NamedPhase("Render", 3);
    public static final NamedPhase SendRequest = new NamedPhase("Send", 3);
    /**
     * Before and State reuse the request names but are separate NamedPhase objects, so request and
     * response phases stay distinct.
     */
    public static final NamedPhase BeforeResponse = new NamedPhase("Before", 3);
    public static final NamedPhase StateResponse = new NamedPhase("State", 3);
    public static final NamedPhase MonitoringResponse = new NamedPhase("Monitoring", 3);
    public static final NamedPhase EngineResponse = new NamedPhase("Engine", 3);
    public static final NamedPhase ReceiveResponse = new NamedPhase("Receive", 3);
    public final int pipelineType;
    public final boolean enabled;

    public HttpPipelinePhases(int paramInt)
    {
        super(paramInt != 1 ? new NamedPhase[] { BeforeRequest, StateRequest, TransformRequest, RenderRequest, SendRequest } : new NamedPhase[] { BeforeResponse, StateResponse, MonitoringResponse, EngineResponse, ReceiveResponse });
        this.pipelineType = paramInt;
        this.enabled = true;
    }

    /**
     * Always true, because the constructor is the only writer of the final enabled field and sets
     * it to true.
     */
    @Override
    public final boolean isEnabled()
    {
        return this.enabled;
    }

}
