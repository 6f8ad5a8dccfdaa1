/*
 * The program's main class: hands the command line to the Quarkus runtime, which loads
 * io.quarkus.runner.ApplicationImpl by name, starts it and waits for the process to be stopped.
 */
package io.quarkus.runner;

public class GeneratedMain {

    public static void main(String[] args) {
        io.quarkus.runtime.Quarkus.run(args);
    }
}
