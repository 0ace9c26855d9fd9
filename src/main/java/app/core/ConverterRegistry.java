/*
 * Builds one shared ConverterTable when the class loads. The table maps ConverterRegistry, Session
 * and SessionDetail to their converter singletons, and takes a second map and
 * ConverterTable.Fallback.
 */
package app.core;

import encoding.ConverterTable;
import events.Session;
import events.SessionDetail;

import java.util.HashMap;

public abstract class ConverterRegistry {
	public static final ConverterTable converters;

	static {
		var explicit = new HashMap();
		explicit.put(ConverterRegistry.class, RegistryConverter.INSTANCE);
		explicit.put(Session.class, SessionConverter.INSTANCE);
		explicit.put(SessionDetail.class, SessionDetailConverter.INSTANCE);

		var justClass = new HashMap();

		justClass.remove(ConverterRegistry.class);
		justClass.remove(Session.class);
		justClass.remove(SessionDetail.class);

		// Both maps are copied into fresh HashMaps before they are handed to the table.
		converters = new ConverterTable(
			new HashMap<>(explicit),
			new HashMap<>(justClass),
			ConverterTable.Fallback.INSTANCE);
	}

	public abstract Session createSession();
}
