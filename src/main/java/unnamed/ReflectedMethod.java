package unnamed;

import kotlin.SinceKotlin;

public abstract class ReflectedMethod
extends ReflectiveBase
implements Reflective {
	public ReflectedMethod() {
		super();
	}

	@SinceKotlin(version="1.1")
	public ReflectedMethod(Object obj) {
		super(obj);
	}

	@Override
	public Reflective.Spec getRawSpec() {
		return ((Reflective) getReflected()).getRawSpec();
	}

	@SinceKotlin(version="1.4")
	public ReflectedMethod(Object obj, Class owner, String name, String signature, int flags) {
		super(obj, owner, name, signature, flags);
	}

	@Override
	public ReflectedCallable computeReflected() {
		return ReflectionFactory.createReflected(this);
	}

	/* invoke aliases the get method. */
	@Override
	public Object invoke(Object obj) {
		return get(obj);
	}

	@SinceKotlin(version="1.1")
	@Override
	public Object getValue(Object obj) {
		return ((Reflective) getReflected()).getValue(obj);
	}
}
