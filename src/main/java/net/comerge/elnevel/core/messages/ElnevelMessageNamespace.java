package net.comerge.elnevel.core.messages;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A message namespace; there is one instance for each name.
 */
public final class ElnevelMessageNamespace {

	/**
	 * computeIfAbsent is atomic, so concurrent callers still get one instance per name. equals is
	 * not overridden, so identity is equality.
	 */
	private static final Map<String, ElnevelMessageNamespace> fNamespaces = new ConcurrentHashMap<>();

	private final String fName;

	/**
	 * Private, so getNamespace is the only way to create a namespace. A null name throws
	 * NullPointerException.
	 */
	private ElnevelMessageNamespace(String name) {
		fName = name;
	}

	/**
	 * Returns the namespace of the given name.
	 * @param name The name of the namespace, such as "elnevel.config".
	 * @return the one namespace instance of that name.
	 */
	public static ElnevelMessageNamespace getNamespace(String name) {
		return fNamespaces.computeIfAbsent(name, ElnevelMessageNamespace::new);
	}

	/**
	 * Returns the name of the namespace.
	 * @return the name of the namespace.
	 */
	public String getName() {
		return fName;
	}

}
