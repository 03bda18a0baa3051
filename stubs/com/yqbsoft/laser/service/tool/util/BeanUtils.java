/*
 * Stand-in for the laser library's BeanUtils (com.yqbsoft.laser), which can't be had:
 * the members this project calls, over java.beans.Introspector and Spring's type matching.
 */
package com.yqbsoft.laser.service.tool.util;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

import org.springframework.core.ResolvableType;
import org.springframework.util.ClassUtils;

public final class BeanUtils {

	private BeanUtils() {
	}

	/**
	 * copies every property that src can read and dest can write under the same name, when the value's
	 * type (generics included) fits dest's property; properties that don't fit are left alone
	 */
	public static void copyAllPropertys(Object dest, Object src) {
		copy(dest, src, false);
	}

	/** as copyAllPropertys, but leaves dest's property alone where src's value is null **/
	public static void copyAllPropertysNotNull(Object dest, Object src) {
		copy(dest, src, true);
	}

	/**
	 * the value of the named property, read from the field itself (private or not, declared in the class or a
	 * superclass), else through its getter; null when the object has no such property or it can't be read
	 */
	public static Object forceGetProperty(Object object, String propertyName) {
		if (null == object || null == propertyName) {
			return null;
		}
		Field field = findField(object.getClass(), propertyName);
		if (null != field) {
			try {
				field.setAccessible(true);
				return field.get(object);
			} catch (IllegalAccessException | RuntimeException e) {
				// fall back on the getter
			}
		}
		return readByGetter(object, propertyName);
	}

	/**
	 * the value of the named property: a map's entry, else the value of the getter, else the field's value
	 * (private or not); null when the object has no such property or it can't be read
	 */
	public static Object newForceGetProperty(Object object, String propertyName) {
		if (null == object || null == propertyName) {
			return null;
		}
		if (object instanceof Map) {
			return ((Map<?, ?>) object).get(propertyName);
		}
		PropertyDescriptor descriptor = findDescriptor(object.getClass(), propertyName);
		if (null != descriptor && null != descriptor.getReadMethod()) {
			return readByGetter(object, propertyName);
		}
		return forceGetProperty(object, propertyName);
	}

	private static void copy(Object dest, Object src, boolean skipNulls) {
		if (null == dest || null == src) {
			throw new IllegalArgumentException("copyAllPropertys: " + (null == dest ? "dest" : "src") + " is null");
		}
		for (PropertyDescriptor target : descriptors(dest.getClass())) {
			Method writeMethod = target.getWriteMethod();
			if (null == writeMethod) {
				continue;
			}
			PropertyDescriptor source = findDescriptor(src.getClass(), target.getName());
			if (null == source || null == source.getReadMethod()) {
				continue;
			}
			Method readMethod = source.getReadMethod();
			if (!fits(writeMethod, dest.getClass(), readMethod, src.getClass())) {
				continue;
			}
			try {
				Object value = invoke(readMethod, src);
				if (null == value && (skipNulls || writeMethod.getParameterTypes()[0].isPrimitive())) {
					continue;
				}
				invoke(writeMethod, dest, value);
			} catch (IllegalAccessException | InvocationTargetException e) {
				throw new IllegalStateException("copyAllPropertys: can't copy property '" + target.getName() + "' from "
						+ src.getClass().getName() + " to " + dest.getClass().getName(), e);
			}
		}
	}

	/** whether the getter's value may be handed to the setter (generics checked where both sides resolve them) **/
	private static boolean fits(Method writeMethod, Class<?> destClass, Method readMethod, Class<?> srcClass) {
		Class<?> targetClass = writeMethod.getParameterTypes()[0];
		Class<?> sourceClass = readMethod.getReturnType();
		if (!ClassUtils.isAssignable(targetClass, sourceClass)) {
			return false;
		}
		if (targetClass.isPrimitive() || sourceClass.isPrimitive()) {
			return true;
		}
		ResolvableType targetType = ResolvableType.forMethodParameter(writeMethod, 0, destClass);
		ResolvableType sourceType = ResolvableType.forMethodReturnType(readMethod, srcClass);
		if (targetType.hasUnresolvableGenerics() || sourceType.hasUnresolvableGenerics()) {
			return true;
		}
		return targetType.isAssignableFrom(sourceType);
	}

	private static Object invoke(Method method, Object target, Object... args)
			throws IllegalAccessException, InvocationTargetException {
		if (!Modifier.isPublic(method.getDeclaringClass().getModifiers()) || !Modifier.isPublic(method.getModifiers())) {
			method.setAccessible(true);
		}
		return method.invoke(target, args);
	}

	private static Object readByGetter(Object object, String propertyName) {
		PropertyDescriptor descriptor = findDescriptor(object.getClass(), propertyName);
		if (null == descriptor || null == descriptor.getReadMethod()) {
			return null;
		}
		try {
			return invoke(descriptor.getReadMethod(), object);
		} catch (IllegalAccessException | InvocationTargetException | RuntimeException e) {
			return null;
		}
	}

	private static PropertyDescriptor[] descriptors(Class<?> clazz) {
		try {
			BeanInfo beanInfo = Introspector.getBeanInfo(clazz);
			return beanInfo.getPropertyDescriptors();
		} catch (IntrospectionException e) {
			throw new IllegalStateException("can't introspect " + clazz.getName(), e);
		}
	}

	private static PropertyDescriptor findDescriptor(Class<?> clazz, String propertyName) {
		for (PropertyDescriptor descriptor : descriptors(clazz)) {
			if (descriptor.getName().equals(propertyName)) {
				return descriptor;
			}
		}
		return null;
	}

	private static Field findField(Class<?> clazz, String name) {
		for (Class<?> current = clazz; null != current && Object.class != current; current = current.getSuperclass()) {
			try {
				return current.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		return null;
	}
}
