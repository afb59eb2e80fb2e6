/*
 * A non-final serializable answer whose final answer method throws NullPointerException, so
 * subclasses can't override it.
 */
package mock.answers;

import java.io.Serializable;

import invocation.Invocation;
import stubbing.Answer;

public class ThrowingAnswer implements Answer, Serializable {

	private static final long serialVersionUID = -7105341425736035847L;

	public final Object answer(final Invocation invocation) {
		throw null;
	}
}
