/*
 * Built at class load by running AppDependencies.instance on a new module.
 */
package app.di.modules;

public abstract class AppModules {

    public static org.koin.core.module.Module appModule = org.koin.dsl.ModuleKt.module(false, false, AppDependencies.instance);
}
