/*
 * A serializable answer holding a NullAnswer delegate; answer throws NullPointerException on every
 * call.
 */
package mock.answers;

import java.io.Serializable;

import invocation.Invocation;
import stubbing.Answer;

public final class WrappingAnswer implements Answer, Serializable  {

	private static final long serialVersionUID = 7618312406617949441L;

	public final NullAnswer delegate = new NullAnswer();

	public final Object answer(final Invocation invocation) {
		throw null;
	}
}
