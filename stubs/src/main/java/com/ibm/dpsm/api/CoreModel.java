/*
 * Stand-in for the core runtime's model of the managed machines: the elements read from
 * model.properties (lines "<id>.<property>=<value>"; type, parent and name are properties too),
 * the managers over them, and the listeners that they call back.
 */
package com.ibm.dpsm.api;

import com.ibm.dpsm.api.data.ElementID;
import com.ibm.dpsm.api.data.ElementType;
import com.ibm.dpsm.api.data.InvalidIDException;
import com.ibm.dpsm.api.data.InvalidParameterException;
import com.ibm.dpsm.api.data.NotificationEvent;
import com.ibm.dpsm.api.data.NotificationEventType;
import com.ibm.dpsm.api.data.PropertySet;
import com.ibm.dpsm.api.data.SystemException;
import com.ibm.dpsm.api.ops.ConsoleEventNotificationManagement;
import com.ibm.dpsm.api.ops.EventNotificationListener;
import com.ibm.dpsm.api.ops.EventNotificationManagement;
import com.ibm.dpsm.api.runtime.AuditEvent;
import com.ibm.dpsm.api.runtime.AuditEventListener;
import com.ibm.dpsm.api.runtime.AuditManager;
import com.ibm.dpsm.api.runtime.CRNotificationEventType;
import com.ibm.dpsm.api.runtime.FFDCEventListener;
import com.ibm.dpsm.api.runtime.FFDCManager;
import com.ibm.dpsm.api.runtime.ReserveSpaceManagement;
import com.ibm.dpsm.api.runtime.ReserveSupportFileSpaceProvider;
import com.ibm.sysmgmt.utils.IThreadContext;
import com.ibm.sysmgmt.utils.ThreadContextService;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

class CoreModel {

	/**
	 * Reads answer from the model; every other call changes the element it names.
	 */
	private static final String READ = "(get|is|query|list|has)[A-Z].*";

	private final Map<String, PropertySet<Object>> elements = new LinkedHashMap<String, PropertySet<Object>>();
	private final Map<Class<?>, CoreManager> managers = new LinkedHashMap<Class<?>, CoreManager>();

	CoreModel(Properties p) {
		for (String key : new TreeSet<String>(p.stringPropertyNames())) {
			String id = key.substring(0, key.indexOf('.'));
			elements.computeIfAbsent(id, k -> new PropertySet<Object>()).setProperty(key.substring(id.length() + 1),
					p.getProperty(key));
		}
		elements.computeIfAbsent("manager", k -> new PropertySet<Object>());
	}

	synchronized <T> T manager(Class<T> iface) {
		return iface.cast(managers.computeIfAbsent(iface, k -> new CoreManager(this, k)).proxy);
	}

	synchronized Object call(CoreManager mgr, Method m, Object[] args) throws Exception {
		String name = m.getName();
		String target = "manager";
		for (Object a : args) {
			for (Object id : a instanceof ElementID[] ? (Object[]) a : new Object[] { a }) {
				if (id instanceof ElementID && !elements.containsKey(id.toString())) {
					InvalidIDException e = new InvalidIDException("No element has the ID " + id);
					for (Object[] reg : registrations(FFDCManager.class))
						((FFDCEventListener) reg[0]).processException(e.toString(), "CoreRuntime",
								mgr.iface.getName() + "." + name, "InvalidID");
					throw e;
				}
				if (id instanceof ElementID && target.equals("manager"))
					target = id.toString();
			}
		}
		if (name.matches("(add|remove)\\w*(Listener|Provider)") && !(args[0] instanceof String)) {
			if (name.startsWith("remove"))
				mgr.unregister(args[0]);
			else if (!mgr.register(args))
				throw new InvalidParameterException("No callback path was added for " + args[0]);
			return null;
		}
		if (name.matches("is\\w*Registered") && !(args[0] instanceof String))
			return mgr.isRegistered(args[0]);
		if (mgr.iface == ConsoleEventNotificationManagement.class && args.length == 1 && args[0] instanceof String) {
			if (name.equals("addEventNotification"))
				mgr.consoleNames.add((String) args[0]);
			else if (name.equals("removeEventNotification"))
				mgr.consoleNames.remove(args[0]);
		}
		if (!name.matches(READ))
			change(mgr, target, name, args);
		return answer(target, m, args);
	}

	/**
	 * Merges PropertySet arguments into the element, records the operation on it, and sends the
	 * modify event and the audit event. Dump and collect operations first ask for room.
	 */
	private void change(CoreManager mgr, String target, String name, Object[] args) throws Exception {
		if (name.toLowerCase().matches(".*(dump|collect).*")) {
			long bytes = Long.parseLong(String.valueOf(elements.get("manager").getProperties().getOrDefault(
					"supportFileBytes", "1048576")));
			for (Object[] reg : registrations(ReserveSpaceManagement.class)) {
				boolean granted;
				try {
					granted = ((ReserveSupportFileSpaceProvider) reg[0]).reserveSupportFileSpace(bytes);
				} catch (Exception e) {
					throw new SystemException("No support file space could be reserved", e);
				}
				if (!granted)
					throw new SystemException("No room for " + bytes + " bytes of support files");
			}
		}
		PropertySet<Object> element = elements.get(target);
		PropertySet<Object> before = copy(element, null);
		for (Object a : args)
			if (a instanceof PropertySet)
				element.getProperties().putAll(((PropertySet<?>) a).getProperties());
		element.setProperty("lastOperation", name);

		Object type = element.getProperty("type");
		ElementType elementType = type == null ? null : ElementType.valueOf(type.toString());
		NotificationEvent evt = new NotificationEvent(CRNotificationEventType.EVENT_MODIFY_OBJECT, elementType, before,
				copy(element, null), System.currentTimeMillis(), name);
		evt.setChangedElement(new ElementID(target));
		for (CoreManager h : new ArrayList<CoreManager>(managers.values())) {
			if (!EventNotificationManagement.class.isAssignableFrom(h.iface) || (h.iface
					== ConsoleEventNotificationManagement.class && !h.consoleNames.contains(virtualServer(target))))
				continue;
			for (Object[] reg : h.registrations()) {
				if (matches((ElementType[]) reg[1], (NotificationEventType[]) reg[2], evt))
					deliver(() -> ((EventNotificationListener) reg[0]).eventOccurred(evt));
			}
		}

		IThreadContext ctx = ThreadContextService.getCurrent();
		String[] params = new String[args.length];
		for (int i = 0; i < args.length; i++)
			params[i] = Arrays.deepToString(new Object[] { args[i] }).replaceAll("^\\[|\\]$", "");
		AuditEvent audit = new AuditEvent(name, ctx == null ? null : ctx.getUser(), params);
		for (Object[] reg : registrations(AuditManager.class))
			deliver(() -> ((AuditEventListener) reg[0]).auditEvent(audit));
	}

	/**
	 * Answers from the model by the return type.
	 */
	private Object answer(String target, Method m, Object[] args) {
		Class<?> r = m.getReturnType();
		PropertySet<Object> element = elements.get(target);
		String[] keys = null;
		Parameter[] ps = m.getParameters();
		for (int i = 0; i < ps.length; i++)
			if (ps[i].getType() == String[].class && ps[i].getName().matches("keys|propertyNames|properties"))
				keys = (String[]) args[i];
		if (r == PropertySet.class)
			return copy(element, keys);
		if (r == PropertySet[].class || r == ElementID[].class || r == String[].class) {
			List<String> children = new ArrayList<String>();
			for (Map.Entry<String, PropertySet<Object>> e : elements.entrySet())
				if (target.equals(e.getValue().getProperty("parent")) || (target.equals("manager")
						&& e.getValue().getProperty("parent") == null && e.getValue().getProperty("type") != null))
					children.add(e.getKey());
			Object result = Array.newInstance(r.getComponentType(), children.size());
			for (int i = 0; i < children.size(); i++) {
				String c = children.get(i);
				Array.set(result, i, r == PropertySet[].class ? copy(elements.get(c), keys)
						: r == ElementID[].class ? new ElementID(c) : elements.get(c).getProperty("name"));
			}
			return result;
		}
		if (r == ElementID.class) {
			for (Object a : args)
				for (Map.Entry<String, PropertySet<Object>> e : elements.entrySet())
					if (a instanceof String && a.equals(e.getValue().getProperty("name")))
						return new ElementID(e.getKey());
			return target.equals("manager") ? null : new ElementID(target);
		}

		Object value = element.getProperty(m.getName().replaceFirst("^(get|is|query|list|has)", ""));
		if (r == String.class)
			return value != null ? value : element.getProperty("name");
		String s = value == null ? null : value.toString();
		if (r == boolean.class || r == Boolean.class)
			return Boolean.valueOf(s);
		if (r == int.class || r == Integer.class)
			return Integer.valueOf(s == null ? "0" : s);
		if (r == long.class || r == Long.class)
			return Long.valueOf(s == null ? "0" : s);
		if (r == short.class || r == Short.class)
			return Short.valueOf(s == null ? "0" : s);
		if (r == byte.class || r == Byte.class)
			return Byte.valueOf(s == null ? "0" : s);
		if (r.isInstance(value))
			return value;
		return r.isArray() ? Array.newInstance(r.getComponentType(), 0) : null;
	}

	/**
	 * The name of the virtual server that the element is or belongs to.
	 */
	private String virtualServer(String id) {
		for (PropertySet<Object> e = elements.get(id); e != null; e = elements.get(String.valueOf(e.getProperty("parent"))))
			if (ElementType.TYPE_VIRTUAL_SERVER.name().equals(e.getProperty("type")))
				return (String) e.getProperty("name");
		return null;
	}

	private static boolean matches(ElementType[] elementTypes, NotificationEventType[] eventTypes, NotificationEvent evt) {
		boolean event = false;
		for (NotificationEventType t : eventTypes)
			event |= t.value() == evt.getEventType().value();
		return event && Arrays.asList(elementTypes).contains(evt.getElementType());
	}

	private List<Object[]> registrations(Class<?> iface) {
		CoreManager h = managers.get(iface);
		return h == null ? new ArrayList<Object[]>() : h.registrations();
	}

	/**
	 * A copy of the element's properties, only those named where keys are given.
	 */
	private static PropertySet<Object> copy(PropertySet<Object> element, String[] keys) {
		PropertySet<Object> copy = new PropertySet<Object>();
		copy.getProperties().putAll(element.getProperties());
		if (keys != null)
			copy.getProperties().keySet().retainAll(Arrays.asList(keys));
		return copy;
	}

	private interface Callback {
		void run() throws Exception;
	}

	/**
	 * One listener's failure does not keep the others from their callback.
	 */
	private static void deliver(Callback callback) {
		try {
			callback.run();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
