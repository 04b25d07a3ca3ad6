/*
 * Abstract reflective callable built on ReflectiveBase. It hands its raw spec and value lookups to
 * the reflected object, which computeReflected obtains from ReflectionFactory. invoke with one
 * receiver forwards to get.
 */
package unnamed;

import kotlin.SinceKotlin;

public abstract class ReflectedMethod
extends ReflectiveBase
implements Reflective {
	public ReflectedMethod() {
		super();
	}

	@SinceKotlin(version="1.1")
	public ReflectedMethod(Object receiver) {
		super(receiver);
	}

	@Override
	public Reflective.Spec getRawSpec() {
		// The object from getReflected must implement Reflective, or this cast throws
		// ClassCastException.
		return ((Reflective) getReflected()).getRawSpec();
	}

	@SinceKotlin(version="1.4")
	public ReflectedMethod(Object receiver, Class owner, String name, String signature, int flags) {
		super(receiver, owner, name, signature, flags);
	}

	@Override
	public ReflectedCallable computeReflected() {
		return ReflectionFactory.createReflected(this);
	}

	/* invoke aliases the get method. */
	@Override
	public Object invoke(Object receiver) {
		return get(receiver);
	}

	@SinceKotlin(version="1.1")
	@Override
	public Object getValue(Object receiver) {
		return ((Reflective) getReflected()).getValue(receiver);
	}
}
