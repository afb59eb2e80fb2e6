/*
 * A serializable answer whose answer method fails with NullPointerException for every invocation.
 */
package mock.answers;

import java.io.Serializable;

import invocation.Invocation;
import stubbing.Answer;

public final class EmptyThrowingAnswer implements Answer, Serializable {

		public final Object answer(Invocation invocation) {
		throw null;
	}
}
