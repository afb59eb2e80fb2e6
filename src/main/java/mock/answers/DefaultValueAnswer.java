/*
 * Answers any invocation with the default value produced by a fresh ReturnValueResolver.
 */
package mock.answers;

import java.io.Serializable;

import invocation.Invocation;
import resolvers.ReturnValueResolver;
import stubbing.Answer;

public final class DefaultValueAnswer implements Answer, Serializable {

	private static final long serialVersionUID = 3585893470101750917L;

	public final Object answer(Invocation invocation) {
		ReturnValueResolver returnValueResolver = new ReturnValueResolver();
		// The given invocation is ignored; null is passed on instead.
		return returnValueResolver.getAnswer().answer(null);
	}
}
