/*
 * Builds scheduler metadata for four scheduled methods and passes it, with the static
 * SchedulerConfig, to the recorder, which returns a scheduler context stored under proxykey122.
 * Each entry pairs a list of Scheduled annotation values with the method name, the class that
 * invokes it and its declaring class. The schedule settings are given as property expressions in
 * braces instead of fixed values, so they are resolved from configuration. Any failure, including
 * a checked exception from class loading, leaves the method unchanged through rethrow.
 */
package io.quarkus.deployment.steps;

public class SchedulerProcessor$build776989083 implements io.quarkus.runtime.StartupTask {

    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SchedulerProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] parameters) {
        // The try block exists because Class.forName can throw the checked ClassNotFoundException,
        // which deploy_0 does not declare.
        try {
            io.quarkus.scheduler.runtime.SchedulerRecorder recorder = new io.quarkus.scheduler.runtime.SchedulerRecorder();
            io.quarkus.scheduler.runtime.SchedulerConfig config = io.quarkus.runtime.generated.Config.SchedulerConfig;
            // The capacity of 4 matches the four blocks below, so the list never grows.
            java.util.List<io.quarkus.scheduler.common.runtime.ScheduledMethodMetadata> scheduledMethods = new java.util.ArrayList<>(4);
            {
                // Each entry lives in its own brace block, so the names info and schedules can be
                // reused without clashing.
                io.quarkus.scheduler.common.runtime.ScheduledMethodMetadata info = new io.quarkus.scheduler.common.runtime.ScheduledMethodMetadata();
                java.util.List<io.quarkus.scheduler.Scheduled> schedules = new java.util.ArrayList<>(1);
                // Class.forName with false loads Scheduled$Never through the context class loader
                // without running its static initializers. The empty strings leave those
                // annotation members unset.
                schedules.add(new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP, "", 0, java.util.concurrent.TimeUnit.MINUTES, "{registry.logconfigjob.delayed}", "{registry.logconfigjob.every}", "", "", java.lang.Class.forName("io.quarkus.scheduler.Scheduled$Never", false, Thread.currentThread().getContextClassLoader())));
                info.setSchedules(schedules);
                info.setMethodName("checkLogLevel");
                // Invoker and declaring classes are stored as names only, so this step loads none
                // of them.
                info.setInvokerClassName("io.apicurio.registry.services.LogConfigurationService_ScheduledInvoker_checkLogLevel_b78f9bb62877b2a9710d1be42f3febc6d0e16bd9");
                info.setDeclaringClassName("io.apicurio.registry.services.LogConfigurationService");
                scheduledMethods.add(info);
            }
            {
                io.quarkus.scheduler.common.runtime.ScheduledMethodMetadata info = new io.quarkus.scheduler.common.runtime.ScheduledMethodMetadata();
                java.util.List<io.quarkus.scheduler.Scheduled> schedules = new java.util.ArrayList<>(1);
                // This entry differs from the others only by the 2 where they pass 0, next to
                // TimeUnit.MINUTES.
                schedules.add(new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP, "", 2, java.util.concurrent.TimeUnit.MINUTES, "", "{registry.downloads.reaper.every}", "", "", java.lang.Class.forName("io.quarkus.scheduler.Scheduled$Never", false, Thread.currentThread().getContextClassLoader())));
                info.setSchedules(schedules);
                info.setMethodName("run");
                info.setInvokerClassName("io.apicurio.registry.downloads.DownloadReaper_ScheduledInvoker_run_72e66771a77415a7284d3ae42331659c186071de");
                info.setDeclaringClassName("io.apicurio.registry.downloads.DownloadReaper");
                scheduledMethods.add(info);
            }
            {
                io.quarkus.scheduler.common.runtime.ScheduledMethodMetadata info = new io.quarkus.scheduler.common.runtime.ScheduledMethodMetadata();
                java.util.List<io.quarkus.scheduler.Scheduled> schedules = new java.util.ArrayList<>(1);
                schedules.add(new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP, "", 0, java.util.concurrent.TimeUnit.MINUTES, "", "{registry.multitenancy.reaper.every}", "", "", java.lang.Class.forName("io.quarkus.scheduler.Scheduled$Never", false, Thread.currentThread().getContextClassLoader())));
                info.setSchedules(schedules);
                info.setMethodName("run");
                info.setInvokerClassName("io.apicurio.registry.mt.TenantReaper_ScheduledInvoker_run_72e66771a77415a7284d3ae42331659c186071de");
                info.setDeclaringClassName("io.apicurio.registry.mt.TenantReaper");
                scheduledMethods.add(info);
            }
            {
                io.quarkus.scheduler.common.runtime.ScheduledMethodMetadata info = new io.quarkus.scheduler.common.runtime.ScheduledMethodMetadata();
                java.util.List<io.quarkus.scheduler.Scheduled> schedules = new java.util.ArrayList<>(1);
                schedules.add(new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP, "", 0, java.util.concurrent.TimeUnit.MINUTES, "", "{registry.config.refresh.every}", "", "", java.lang.Class.forName("io.quarkus.scheduler.Scheduled$Never", false, Thread.currentThread().getContextClassLoader())));
                info.setSchedules(schedules);
                info.setMethodName("run");
                info.setInvokerClassName("io.apicurio.registry.config.RegistryStorageConfigCache_ScheduledInvoker_run_72e66771a77415a7284d3ae42331659c186071de");
                info.setDeclaringClassName("io.apicurio.registry.config.RegistryStorageConfigCache");
                scheduledMethods.add(info);
            }
            // The recorder sees the list only after all four entries are in it.
            context.putValue("proxykey122", recorder.createContext(config, scheduledMethods));
        } catch (java.lang.Throwable e) {
            // rethrow never returns normally; writing throw in front lets the compiler see that
            // this path ends.
            throw rethrow(e);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    /**
     * Because the cast to T is erased, the original Throwable is thrown as is, checked or not,
     * without wrapping and without a ClassCastException.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
