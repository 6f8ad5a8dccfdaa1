/*
 * Makes the HTTP security handlers from the real recorder: the authentication filter under
 * proxykey41 (proactive or lazy, from HttpBuildTimeConfig), the permission-check filter under
 * proxykey49 and the /j_security_check handler under proxykey15. The finalize and
 * route-registration tasks read them.
 */
package io.quarkus.deployment.steps;

public class HttpSecurityProcessor$setupAuthenticationMechanisms implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder recorder = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(
                new io.quarkus.runtime.RuntimeValue(io.quarkus.runtime.generated.Config.HttpConfiguration), httpBuildTimeConfig);
        context.putValue("proxykey41", recorder.authenticationMechanismHandler(httpBuildTimeConfig.auth.proactive));
        context.putValue("proxykey49", recorder.permissionCheckHandler());
        context.putValue("proxykey15", recorder.formAuthPostHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
