/*
 * A serializable answer that holds a NullAnswer delegate; calling answer raises
 * NullPointerException, because throw null does so.
 */
package mock.answers;

import java.io.Serializable;

import invocation.Invocation;
import stubbing.Answer;

public final class DelegatingAnswer implements Answer, Serializable  {

	private static final long serialVersionUID = -6755257986994634579L;

	public final NullAnswer delegate = new NullAnswer();

	public final Object answer(Invocation invocation) {
		throw null;
	}
}
