/*
 * Records the security checks for the security interceptor classes themselves and gives them to a
 * builder, which is then finished. First the recorder makes the permit-all, authenticated,
 * deny-all and roles-allowed checks and stores each in the shared startup context. Next a builder
 * is stored under proxykey114. Each addMethod call then ties a class name, method name and
 * parameter type names to one stored check. create must come last, after every addMethod call.
 */
package io.quarkus.deployment.steps;

public class SecurityProcessor$gatherSecurityChecks2004172411 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.security.runtime.SecurityCheckRecorder recorder = new io.quarkus.security.runtime.SecurityCheckRecorder();
        // Each kind of check is made twice under separate keys: one copy goes to an interceptor's
        // constructor and the other to its intercept method. RolesAllowed is the exception and
        // uses one check for both.
        context.putValue("proxykey106", recorder.permitAll());
        context.putValue("proxykey107", recorder.permitAll());
        context.putValue("proxykey108", recorder.authenticated());
        context.putValue("proxykey109", recorder.authenticated());
        context.putValue("proxykey110", recorder.denyAll());
        context.putValue("proxykey111", recorder.denyAll());
        // The roles-allowed check gets a single role that is the empty string.
        context.putValue("proxykey112", recorder.rolesAllowed(new String[] { "" }));
        // The builder is read back from the context for every addMethod, so it has to be stored
        // first.
        context.putValue("proxykey114", recorder.newBuilder());
        // "<init>" is the JVM name for a constructor, and the empty String[] means it takes no
        // parameters.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey114"), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", new String[0], (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey108"));
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey114"), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", new String[0], (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey110"));
        // intercept is matched by its single parameter type, given as a fully qualified name.
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey114"), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", new String[] { "javax.interceptor.InvocationContext" }, (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey107"));
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey114"), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", new String[0], (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey112"));
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey114"), "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", new String[0], (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey106"));
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey114"), "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", new String[] { "javax.interceptor.InvocationContext" }, (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey109"));
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey114"), "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", new String[] { "javax.interceptor.InvocationContext" }, (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey111"));
        recorder.addMethod((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey114"), "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", new String[] { "javax.interceptor.InvocationContext" }, (io.quarkus.security.spi.runtime.SecurityCheck) context.getValue("proxykey112"));
        // The value returned by create is not stored in the context.
        recorder.create((io.quarkus.runtime.RuntimeValue) context.getValue("proxykey114"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
