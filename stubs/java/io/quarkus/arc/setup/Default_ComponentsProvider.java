/*
 * Stand-in for the ArC components that a Quarkus build generates (a build can't be run here). It
 * registers the built-in qualifiers and the beans that the runtime looks up, each made from the
 * real library class: constructor or field injection resolved from this container, then its
 * @PostConstruct methods. It is no general CDI container: no interceptors, observers or
 * decorators, client proxies only for the two request-scoped beans, and bean types are the raw
 * classes and interfaces of each bean class.
 */
package io.quarkus.arc.setup;

public class Default_ComponentsProvider implements io.quarkus.arc.ComponentsProvider {

    @Override
    public io.quarkus.arc.Components getComponents() {
        java.util.List<io.quarkus.arc.InjectableBean<?>> beans = new java.util.ArrayList<>();
        // health
        beans.add(bean(io.smallrye.health.SmallRyeHealthReporter.class));
        beans.add(bean(io.quarkus.smallrye.health.runtime.ShutdownReadinessCheck.class));
        beans.add(bean(io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory.class));
        beans.add(new StubBean<>(io.vertx.core.Vertx.class, javax.inject.Singleton.class, java.util.Set.of(),
                () -> io.quarkus.vertx.core.runtime.VertxCoreRecorder.getVertx().get()));
        // metrics
        beans.add(new StubBean<>(io.micrometer.prometheus.PrometheusMeterRegistry.class, javax.inject.Singleton.class, java.util.Set.of(),
                () -> new io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProducer().registry(io.micrometer.prometheus.PrometheusConfig.DEFAULT,
                        new io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider().collectorRegistry(), java.util.Optional.empty(),
                        io.micrometer.core.instrument.Clock.SYSTEM)));
        beans.add(new StubBean<>(io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration.class, javax.inject.Singleton.class, java.util.Set.of(),
                () -> (io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration) io.quarkus.arc.runtime.ArcRecorder.supplierMap
                        .get(io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration.class.getName()).get()));
        // context propagation
        beans.add(new StubBean<>(io.smallrye.context.SmallRyeThreadContext.class, javax.inject.Singleton.class, java.util.Set.of(),
                () -> new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider().getAllThreadContext()));
        // security, servlet container and the current request
        beans.add(bean(io.quarkus.undertow.runtime.ServletHttpSecurityPolicy.class));
        beans.add(bean(io.quarkus.undertow.runtime.QuarkusIdentityManager.class));
        beans.add(bean(io.quarkus.vertx.http.runtime.CurrentVertxRequest.class));
        beans.add(bean(io.quarkus.security.runtime.SecurityIdentityAssociation.class));
        beans.add(bean(io.quarkus.security.runtime.AnonymousIdentityProvider.class));
        beans.add(bean(io.quarkus.vertx.http.runtime.security.HttpAuthenticator.class));
        beans.add(bean(io.quarkus.vertx.http.runtime.security.HttpAuthorizer.class));
        beans.add(bean(io.quarkus.security.spi.runtime.AuthorizationController.class));
        beans.add(new StubBean<>(io.quarkus.security.identity.IdentityProviderManager.class, javax.inject.Singleton.class, java.util.Set.of(),
                () -> inject(new io.quarkus.security.runtime.IdentityProviderManagerCreator()).ipm()));

        java.util.Set<String> qualifiers = new java.util.HashSet<>();
        for (Class<?> qualifier : java.util.List.of(javax.enterprise.inject.Any.class, javax.enterprise.inject.Default.class,
                javax.inject.Named.class, javax.enterprise.context.Initialized.class, javax.enterprise.context.BeforeDestroyed.class,
                javax.enterprise.context.Destroyed.class, javax.enterprise.inject.Intercepted.class,
                org.eclipse.microprofile.health.Liveness.class, org.eclipse.microprofile.health.Readiness.class,
                org.eclipse.microprofile.health.Startup.class, io.smallrye.health.api.Wellness.class, io.smallrye.health.api.HealthGroup.class,
                io.quarkus.micrometer.runtime.MeterFilterConstraint.class)) {
            qualifiers.add(qualifier.getName());
        }
        return new io.quarkus.arc.Components(beans, java.util.List.of(), java.util.List.of(), java.util.Map.of(),
                java.util.Collections::emptyList, java.util.Map.of(), qualifiers);
    }

    /** A bean of a library class, with the scope and qualifiers that the class declares. */
    private static <T> StubBean<T> bean(Class<T> beanClass) {
        Class<? extends java.lang.annotation.Annotation> scope = javax.enterprise.context.Dependent.class;
        java.util.Set<java.lang.annotation.Annotation> qualifiers = new java.util.HashSet<>();
        for (java.lang.annotation.Annotation annotation : beanClass.getAnnotations()) {
            Class<? extends java.lang.annotation.Annotation> type = annotation.annotationType();
            if (type.isAnnotationPresent(javax.inject.Qualifier.class)) {
                qualifiers.add(annotation);
            } else if (type.isAnnotationPresent(javax.inject.Scope.class) || type.isAnnotationPresent(javax.enterprise.context.NormalScope.class)) {
                scope = type;
            }
        }
        return new StubBean<>(beanClass, scope, qualifiers, () -> inject(construct(beanClass)));
    }

    private static <T> T construct(Class<T> beanClass) {
        try {
            java.lang.reflect.Constructor<?>[] constructors = beanClass.getDeclaredConstructors();
            java.lang.reflect.Constructor<?> chosen = constructors[0];
            for (java.lang.reflect.Constructor<?> constructor : constructors) {
                if (constructor.isAnnotationPresent(javax.inject.Inject.class) || (constructors.length > 1 && constructor.getParameterCount() == 0)) {
                    chosen = constructor;
                }
            }
            chosen.setAccessible(true);
            Object[] arguments = new Object[chosen.getParameterCount()];
            for (int i = 0; i < arguments.length; i++) {
                arguments[i] = resolve(beanClass, chosen.getGenericParameterTypes()[i], chosen.getParameterAnnotations()[i]);
            }
            return beanClass.cast(chosen.newInstance(arguments));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to create " + beanClass.getName(), e);
        }
    }

    /** Sets the @Inject fields of the instance from the container, then runs its @PostConstruct methods. */
    private static <T> T inject(T instance) {
        try {
            // Fields are set starting at the concrete class and then moving up through its
            // superclasses, so a subclass field is injected before an inherited one. CDI injects
            // superclass fields first. Only fields are injected here, and @Inject initializer
            // methods, which CDI calls after field injection, are never called.
            for (Class<?> c = instance.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (java.lang.reflect.Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(javax.inject.Inject.class)) {
                        field.setAccessible(true);
                        field.set(instance, resolve(instance.getClass(), field.getGenericType(), field.getAnnotations()));
                    }
                }
            }
            // Only the @PostConstruct methods declared on the concrete class run. CDI also calls
            // those inherited from superclasses, and it calls the superclass ones first.
            for (java.lang.reflect.Method method : instance.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(javax.annotation.PostConstruct.class)) {
                    method.setAccessible(true);
                    method.invoke(instance);
                }
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to inject " + instance.getClass().getName(), e);
        }
    }

    private static Object resolve(Class<?> owner, java.lang.reflect.Type type, java.lang.annotation.Annotation[] annotations) {
        java.util.List<java.lang.annotation.Annotation> qualifiers = new java.util.ArrayList<>();
        for (java.lang.annotation.Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(javax.inject.Qualifier.class)) {
                qualifiers.add(annotation);
            }
        }
        java.lang.annotation.Annotation[] required = qualifiers.toArray(new java.lang.annotation.Annotation[0]);
        Class<?> raw = raw(type);
        if (raw == javax.enterprise.inject.Instance.class) {
            return io.quarkus.arc.Arc.container().select(raw(((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[0]), required);
        } else if (raw == javax.enterprise.inject.spi.BeanManager.class) {
            return io.quarkus.arc.Arc.container().beanManager();
        } else if (raw == org.jboss.logging.Logger.class) {
            return org.jboss.logging.Logger.getLogger(owner);
        }
        return io.quarkus.arc.Arc.container().instance(raw, required).get();
    }

    private static Class<?> raw(java.lang.reflect.Type type) {
        if (type instanceof java.lang.reflect.ParameterizedType) {
            return (Class<?>) ((java.lang.reflect.ParameterizedType) type).getRawType();
        }
        return type instanceof Class ? (Class<?>) type : Object.class;
    }

    private static final class StubBean<T> implements io.quarkus.arc.InjectableBean<T> {

        private final Class<T> beanClass;
        private final Class<? extends java.lang.annotation.Annotation> scope;
        private final java.util.Set<java.lang.reflect.Type> types = new java.util.HashSet<>();
        private final java.util.Set<java.lang.annotation.Annotation> qualifiers = new java.util.HashSet<>();
        private final java.util.function.Supplier<T> factory;

        StubBean(Class<T> beanClass, Class<? extends java.lang.annotation.Annotation> scope,
                java.util.Set<java.lang.annotation.Annotation> qualifiers, java.util.function.Supplier<T> factory) {
            this.beanClass = beanClass;
            this.scope = scope;
            this.factory = factory;
            addTypes(beanClass);
            this.qualifiers.addAll(qualifiers);
            this.qualifiers.add(javax.enterprise.inject.Any.Literal.INSTANCE);
            if (qualifiers.stream().allMatch(q -> q instanceof javax.inject.Named)) {
                this.qualifiers.add(javax.enterprise.inject.Default.Literal.INSTANCE);
            }
        }

        private void addTypes(Class<?> type) {
            if (type != null && types.add(type)) {
                addTypes(type.getSuperclass());
                for (Class<?> implemented : type.getInterfaces()) {
                    addTypes(implemented);
                }
            }
        }

        @Override
        public String getIdentifier() {
            return "stub_" + beanClass.getName();
        }

        @Override
        public Class<? extends java.lang.annotation.Annotation> getScope() {
            return scope;
        }

        @Override
        public java.util.Set<java.lang.reflect.Type> getTypes() {
            return types;
        }

        @Override
        public java.util.Set<java.lang.annotation.Annotation> getQualifiers() {
            return qualifiers;
        }

        @Override
        public Class<?> getBeanClass() {
            return beanClass;
        }

        @Override
        public T create(javax.enterprise.context.spi.CreationalContext<T> creationalContext) {
            return factory.get();
        }

        @Override
        public T get(javax.enterprise.context.spi.CreationalContext<T> creationalContext) {
            if (scope == javax.enterprise.context.Dependent.class) {
                return create(creationalContext);
            } else if (scope == javax.enterprise.context.RequestScoped.class) {
                return clientProxy();
            }
            return io.quarkus.arc.Arc.container().getActiveContext(scope).get(this, creationalContext);
        }

        /** The instance of the request that is active on this thread. */
        T contextual() {
            io.quarkus.arc.InjectableContext context = io.quarkus.arc.Arc.container().getActiveContext(scope);
            if (context == null) {
                throw new javax.enterprise.context.ContextNotActiveException(scope.getName() + " is not active");
            }
            return context.get(this, io.quarkus.arc.Arc.container().beanManager().createCreationalContext(this));
        }

        /** Like ArC's client proxies: held across requests, each call goes to the current request's instance. */
        @SuppressWarnings("unchecked")
        private T clientProxy() {
            if (beanClass == io.quarkus.vertx.http.runtime.CurrentVertxRequest.class) {
                return (T) new CurrentVertxRequest_ClientProxy((StubBean<io.quarkus.vertx.http.runtime.CurrentVertxRequest>) this);
            }
            // This JDK proxy implements only the bean's interfaces, whereas ArC's client proxies
            // extend the bean class itself.
            return (T) java.lang.reflect.Proxy.newProxyInstance(beanClass.getClassLoader(),
                    types.stream().filter(t -> ((Class<?>) t).isInterface()).toArray(Class[]::new), (proxy, method, arguments) -> {
                        try {
                            return method.invoke(contextual(), arguments);
                        } catch (java.lang.reflect.InvocationTargetException e) {
                            throw e.getCause();
                        }
                    });
        }
    }

    private static final class CurrentVertxRequest_ClientProxy extends io.quarkus.vertx.http.runtime.CurrentVertxRequest {

        private final StubBean<io.quarkus.vertx.http.runtime.CurrentVertxRequest> bean;

        CurrentVertxRequest_ClientProxy(StubBean<io.quarkus.vertx.http.runtime.CurrentVertxRequest> bean) {
            this.bean = bean;
        }

        @Override
        public io.vertx.ext.web.RoutingContext getCurrent() {
            return bean.contextual().getCurrent();
        }

        @Override
        public io.quarkus.vertx.http.runtime.CurrentVertxRequest setCurrent(io.vertx.ext.web.RoutingContext current) {
            return bean.contextual().setCurrent(current);
        }

        @Override
        public io.quarkus.vertx.http.runtime.CurrentVertxRequest setCurrent(io.vertx.ext.web.RoutingContext current, Object otherHttpContextObject) {
            return bean.contextual().setCurrent(current, otherHttpContextObject);
        }

        @Override
        public Object getOtherHttpContextObject() {
            return bean.contextual().getOtherHttpContextObject();
        }

        @Override
        public void setOtherHttpContextObject(Object otherHttpContextObject) {
            bean.contextual().setOtherHttpContextObject(otherHttpContextObject);
        }
    }
}
