package net.comerge.elnevel.core.messages;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A message type within a namespace; there is one instance for each namespace and name.
 */
public final class ElnevelMessageType {

	/**
	 * The key is the namespace plus the name. The same name in two namespaces gives two distinct
	 * instances.
	 */
	private static final Map<List<Object>, ElnevelMessageType> fTypes = new ConcurrentHashMap<>();

	private final String fName;

	private ElnevelMessageType(String name) {
		fName = name;
	}

	/**
	 * Returns the type of the given name in the given namespace.
	 * @param namespace The namespace of the type.
	 * @param name The name of the type, such as "command".
	 * @return the one type instance of that namespace and name.
	 */
	public static ElnevelMessageType getType(ElnevelMessageNamespace namespace, String name) {
		// The key compares namespaces by identity, which works because getNamespace keeps one
		// instance per name. List.of rejects null elements.
		return fTypes.computeIfAbsent(List.of(namespace, name), key -> new ElnevelMessageType(name));
	}

	/**
	 * Returns the name of the type.
	 * @return the name of the type.
	 */
	public String getName() {
		return fName;
	}

}
