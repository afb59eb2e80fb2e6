/*
 * A serializable answer that never returns a value: each call throws NullPointerException.
 */
package mock.answers;

import java.io.Serializable;

import invocation.Invocation;
import stubbing.Answer;

public final class NullAnswer implements Answer, Serializable {

	private static final long serialVersionUID = -2816745041482698471L;

	public final Object answer(Invocation invocation) {
		throw null;
	}
}
