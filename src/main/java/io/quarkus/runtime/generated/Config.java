/*
 * Holds the config roots that the startup tasks read, the way a Quarkus build generates this class.
 * createRunTimeConfig builds the configuration from application.properties, system properties and
 * environment variables, installs it for the runtime, and fills each root from the standard
 * Quarkus property names, honouring @ConfigRoot, @ConfigItem (including PARENT), @ConvertWith and
 * the declared default values.
 */
package io.quarkus.runtime.generated;

public class Config {

    /**
     * Each root is null until createRunTimeConfig runs, and every call replaces it with a newly
     * filled instance. The startup tasks read these fields directly, so that call must come first,
     * which ApplicationImpl.doStart ensures.
     */
    public static io.quarkus.runtime.ThreadPoolConfig ThreadPoolConfig;
    public static io.quarkus.vertx.core.runtime.config.VertxConfiguration VertxConfiguration;
    public static io.quarkus.vertx.http.runtime.HttpBuildTimeConfig HttpBuildTimeConfig;
    public static io.quarkus.vertx.http.runtime.HttpConfiguration HttpConfiguration;
    public static io.quarkus.oidc.runtime.OidcConfig OidcConfig;
    public static io.quarkus.runtime.TlsConfig TlsConfig;
    public static io.quarkus.scheduler.runtime.SchedulerConfig SchedulerConfig;
    public static io.quarkus.runtime.shutdown.ShutdownConfig ShutdownConfig;
    public static io.quarkus.undertow.runtime.ServletRuntimeConfig ServletRuntimeConfig;
    public static io.quarkus.runtime.LiveReloadConfig LiveReloadConfig;
    public static io.quarkus.runtime.logging.LogConfig LogConfig;
    public static io.quarkus.runtime.logging.LogBuildTimeConfig LogBuildTimeConfig;
    public static io.quarkus.runtime.console.ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static io.quarkus.micrometer.runtime.config.MicrometerConfig MicrometerConfig;
    public static io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig HttpServerConfig;
    public static io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig HttpClientConfig;
    public static io.quarkus.micrometer.runtime.config.runtime.VertxConfig VertxConfig;

    /**
     * Synchronized so that two callers cannot interleave their assignments. The built
     * configuration is installed through QuarkusConfigFactory before any root is filled.
     */
    public static synchronized void createRunTimeConfig() {
        io.smallrye.config.SmallRyeConfig config = io.quarkus.runtime.configuration.ConfigUtils
                .configBuilder(true, io.quarkus.runtime.LaunchMode.NORMAL).build();
        io.quarkus.runtime.configuration.QuarkusConfigFactory.setConfig(config);
        ThreadPoolConfig = root(config, new io.quarkus.runtime.ThreadPoolConfig());
        VertxConfiguration = root(config, new io.quarkus.vertx.core.runtime.config.VertxConfiguration());
        HttpBuildTimeConfig = root(config, new io.quarkus.vertx.http.runtime.HttpBuildTimeConfig());
        HttpConfiguration = root(config, new io.quarkus.vertx.http.runtime.HttpConfiguration());
        OidcConfig = root(config, new io.quarkus.oidc.runtime.OidcConfig());
        TlsConfig = root(config, new io.quarkus.runtime.TlsConfig());
        SchedulerConfig = root(config, new io.quarkus.scheduler.runtime.SchedulerConfig());
        ShutdownConfig = root(config, new io.quarkus.runtime.shutdown.ShutdownConfig());
        ServletRuntimeConfig = root(config, new io.quarkus.undertow.runtime.ServletRuntimeConfig());
        LiveReloadConfig = root(config, new io.quarkus.runtime.LiveReloadConfig());
        LogConfig = root(config, new io.quarkus.runtime.logging.LogConfig());
        LogBuildTimeConfig = root(config, new io.quarkus.runtime.logging.LogBuildTimeConfig());
        ConsoleRuntimeConfig = root(config, new io.quarkus.runtime.console.ConsoleRuntimeConfig());
        MicrometerConfig = root(config, new io.quarkus.micrometer.runtime.config.MicrometerConfig());
        HttpServerConfig = root(config, new io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig());
        HttpClientConfig = root(config, new io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig());
        VertxConfig = root(config, new io.quarkus.micrometer.runtime.config.runtime.VertxConfig());
    }

    private static <T> T root(io.smallrye.config.SmallRyeConfig config, T root) {
        io.quarkus.runtime.annotations.ConfigRoot annotation = root.getClass().getAnnotation(io.quarkus.runtime.annotations.ConfigRoot.class);
        String name = annotation.name();
        if (name.equals(io.quarkus.runtime.annotations.ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            name = io.quarkus.runtime.util.StringUtil.join("-", io.quarkus.runtime.util.StringUtil.lowerCase(io.quarkus.runtime.util.StringUtil.withoutSuffix(
                    io.quarkus.runtime.util.StringUtil.camelHumpsIterator(root.getClass().getSimpleName()), "Config", "Configuration")));
        }
        fill(config, "quarkus." + name, root);
        return root;
    }

    private static void fill(io.smallrye.config.SmallRyeConfig config, String prefix, Object group) {
        try {
            for (Class<?> c = group.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (field.isSynthetic() || java.lang.reflect.Modifier.isStatic(modifiers) || java.lang.reflect.Modifier.isFinal(modifiers)) {
                        continue;
                    }
                    field.setAccessible(true);
                    io.quarkus.runtime.annotations.ConfigItem item = field.getAnnotation(io.quarkus.runtime.annotations.ConfigItem.class);
                    String itemName = item == null ? io.quarkus.runtime.annotations.ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
                    String name;
                    // The property name follows the item's name. PARENT reuses the group's own
                    // prefix; the hyphenated default turns field maxThreads under prefix quarkus.x
                    // into quarkus.x.max-threads; ELEMENT_NAME keeps quarkus.x.maxThreads; and any
                    // other text is appended as given.
                    if (itemName.equals(io.quarkus.runtime.annotations.ConfigItem.PARENT)) {
                        name = prefix;
                    } else if (itemName.equals(io.quarkus.runtime.annotations.ConfigItem.HYPHENATED_ELEMENT_NAME)) {
                        name = prefix + "." + io.quarkus.runtime.util.StringUtil.hyphenate(field.getName());
                    } else if (itemName.equals(io.quarkus.runtime.annotations.ConfigItem.ELEMENT_NAME)) {
                        name = prefix + "." + field.getName();
                    } else {
                        name = prefix + "." + itemName;
                    }
                    // The field's generic type drives how the value is read, and the field itself
                    // is passed along so that its @ConvertWith also reaches list elements and map
                    // entries.
                    field.set(group, value(config, name, field.getGenericType(), field,
                            item == null ? io.quarkus.runtime.annotations.ConfigItem.NO_DEFAULT : item.defaultValue(), itemName.equals(io.quarkus.runtime.annotations.ConfigItem.PARENT)));
                }
            }
        } catch (ReflectiveOperationException e) {
            // Any reflective failure is wrapped with the group class and prefix, so startup stops
            // with the name of the part that could not be filled.
            throw new IllegalStateException("Unable to fill " + group.getClass().getName() + " from " + prefix, e);
        }
    }

    private static Object value(io.smallrye.config.SmallRyeConfig config, String name, java.lang.reflect.Type type,
            java.lang.reflect.AnnotatedElement element, String defaultValue, boolean parent) throws ReflectiveOperationException {
        Class<?> raw = raw(type);
        // A config group is created with its no-argument constructor and filled recursively under
        // the current name, so nested groups give nested prefixes.
        if (raw.isAnnotationPresent(io.quarkus.runtime.annotations.ConfigGroup.class)) {
            Object group = raw.getDeclaredConstructor().newInstance();
            fill(config, name, group);
            return group;
        }
        if (raw == java.util.Map.class) {
            java.util.Map<String, Object> map = new java.util.HashMap<>();
            if (parent) {
                // Named entries under the parent's own prefix (such as named OIDC tenants) are not read.
                return map;
            }
            java.lang.reflect.Type valueType = ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[1];
            // Map keys are found by scanning every property name that starts with the map's name
            // plus a dot. The key is the first dot-separated segment, or the whole quoted text
            // when the segment starts with a quote: under quarkus.x.m, quarkus.x.m.a.b gives key a
            // and quarkus.x.m."c.d".e gives key c.d. Each key is read once with no default, and a
            // key whose value reads as null is left out.
            for (String property : config.getPropertyNames()) {
                if (property.startsWith(name + ".")) {
                    String rest = property.substring(name.length() + 1);
                    String key = rest.startsWith("\"") ? rest.substring(1, rest.indexOf('"', 1)) : rest.split("\\.")[0];
                    String keyName = rest.startsWith("\"") ? "\"" + key + "\"" : key;
                    if (!map.containsKey(key)) {
                        Object entry = value(config, name + "." + keyName, valueType, element, io.quarkus.runtime.annotations.ConfigItem.NO_DEFAULT, false);
                        if (entry != null) {
                            map.put(key, entry);
                        }
                    }
                }
            }
            return map;
        }
        // For scalars the default applies only when the property is absent; after that, an empty
        // result, whether from the property or the default, counts as unset.
        String value = config.getConfigValue(name).getValue();
        if (value == null && !defaultValue.equals(io.quarkus.runtime.annotations.ConfigItem.NO_DEFAULT)) {
            value = defaultValue;
        }
        value = value == null || value.isEmpty() ? null : value;
        // An Optional wraps the converted inner type, and an unset value gives Optional.empty().
        if (raw == java.util.Optional.class) {
            java.lang.reflect.Type inner = ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[0];
            return value == null ? java.util.Optional.empty() : java.util.Optional.ofNullable(convert(config, value, inner, element));
        }
        // The primitive optionals parse the trimmed text, so " 8 " gives OptionalInt.of(8), and
        // text that is not a number throws NumberFormatException.
        if (raw == java.util.OptionalInt.class) {
            return value == null ? java.util.OptionalInt.empty() : java.util.OptionalInt.of(Integer.parseInt(value.trim()));
        }
        if (raw == java.util.OptionalLong.class) {
            return value == null ? java.util.OptionalLong.empty() : java.util.OptionalLong.of(Long.parseLong(value.trim()));
        }
        if (raw == java.util.OptionalDouble.class) {
            return value == null ? java.util.OptionalDouble.empty() : java.util.OptionalDouble.of(Double.parseDouble(value.trim()));
        }
        if (value == null) {
            // An unset collection field becomes an empty List or Set, never null.
            if (raw == java.util.List.class || raw == java.util.Set.class) {
                return raw == java.util.List.class ? new java.util.ArrayList<>() : new java.util.HashSet<>();
            }
            // A one-element array of a primitive type starts zeroed, so its element is that type's
            // zero value, such as 0 for int or false for boolean; any other unset type is left
            // null.
            return raw.isPrimitive() ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(raw, 1), 0) : null;
        }
        return convert(config, value, type, element);
    }

    private static Object convert(io.smallrye.config.SmallRyeConfig config, String value, java.lang.reflect.Type type,
            java.lang.reflect.AnnotatedElement element) throws ReflectiveOperationException {
        Class<?> raw = raw(type);
        // Collections split the text with SmallRye's list splitting and drop empty parts, so a,,b
        // gives two elements; a Set keeps first-seen order and drops duplicates.
        if (raw == java.util.List.class || raw == java.util.Set.class) {
            java.util.Collection<Object> values = raw == java.util.List.class ? new java.util.ArrayList<>() : new java.util.LinkedHashSet<>();
            java.lang.reflect.Type inner = ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[0];
            for (String part : io.smallrye.config.common.utils.StringUtil.split(value)) {
                if (!part.isEmpty()) {
                    values.add(convert(config, part, inner, element));
                }
            }
            return values;
        }
        // The converter is chosen in this order: the field's @ConvertWith class, made with its
        // no-argument constructor; then HyphenateEnumConverter for enums; then the converter
        // registered with the configuration, which requireConverter insists exists.
        io.quarkus.runtime.annotations.ConvertWith convertWith = element.getAnnotation(io.quarkus.runtime.annotations.ConvertWith.class);
        org.eclipse.microprofile.config.spi.Converter<?> converter;
        if (convertWith != null) {
            converter = convertWith.value().getDeclaredConstructor().newInstance();
        } else if (raw.isEnum()) {
            converter = new io.quarkus.runtime.configuration.HyphenateEnumConverter(raw);
        } else {
            converter = config.requireConverter(raw);
        }
        return converter.convert(value);
    }

    /**
     * Expects either a Class or a ParameterizedType; for List<String> it gives List.class.
     */
    private static Class<?> raw(java.lang.reflect.Type type) {
        return type instanceof java.lang.reflect.ParameterizedType ? (Class<?>) ((java.lang.reflect.ParameterizedType) type).getRawType() : (Class<?>) type;
    }
}
