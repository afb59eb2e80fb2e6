/*
 * A serializable answer with a fixed serialVersionUID; each call to answer throws
 * NullPointerException.
 */
package mock.answers;

import java.io.Serializable;

import invocation.Invocation;
import stubbing.Answer;

public final class ThrowingSerialAnswer implements Answer, Serializable {

		private static final long serialVersionUID = 1998191268711234347L;

		public final Object answer(Invocation invocation) {
		throw null;
	}
}
