/*
 * Registers TheRouter's route maps, service providers and activity injectors by hand. Routes go in
 * through each map's addRoute, and providers through routerInject.addInterceptor. Each activity's
 * injector is written into TheRouter's autowired index through reflection. Once this has run,
 * TheRouter.get can resolve module providers such as launcherProvider, and TheRouter.inject can
 * fill the fields of each listed activity.
 */
package com.sg.tallafen

import a.RouterMap__TheRouter__1339140746
import a.RouterMap__TheRouter__1929251152
import a.RouterMap__TheRouter__336346010
import a.RouterMap__TheRouter__395064158
import a.RouterMap__TheRouter__445609284
import a.RouterMap__TheRouter__827978269
import a.ServiceProvider__TheRouter__1339140746
import a.ServiceProvider__TheRouter__145137323
import a.ServiceProvider__TheRouter__1929251152
import a.ServiceProvider__TheRouter__336346010
import a.ServiceProvider__TheRouter__395064158
import a.ServiceProvider__TheRouter__445609284
import a.ServiceProvider__TheRouter__827978269
import com.sg.brinelor.impl.BrinelorGuideActivity
import com.sg.brinelor.impl.BrinelorGuideActivity__TheRouter__Autowired
import com.sg.brinelor.impl.BrinelorImageActivity
import com.sg.brinelor.impl.BrinelorImageActivity__TheRouter__Autowired
import com.sg.brinelor.impl.BrinelorPermissionActivity
import com.sg.brinelor.impl.BrinelorPermissionActivity__TheRouter__Autowired
import com.sg.brinelor.impl.BrinelorVideoActivity
import com.sg.brinelor.impl.BrinelorVideoActivity__TheRouter__Autowired
import com.sg.brinelor.impl.BrinelorVideoAdActivity
import com.sg.brinelor.impl.BrinelorVideoAdActivity__TheRouter__Autowired
import com.sg.brinelor.impl.BrinelorWebActivity
import com.sg.brinelor.impl.BrinelorWebActivity__TheRouter__Autowired
import com.sg.brivotra.impl.SettingsActivity
import com.sg.brivotra.impl.SettingsActivity__TheRouter__Autowired
import com.sg.melberio.ach.impl.ui.LoginActivity
import com.sg.melberio.ach.impl.ui.LoginActivity__TheRouter__Autowired
import com.sg.meldario.impl.MainActivity
import com.sg.meldario.impl.MainActivity__TheRouter__Autowired
import com.sg.synerel.impl.PayProcessActivity
import com.sg.synerel.impl.PayProcessActivity__TheRouter__Autowired
import com.sg.welrovan.impl.SplashHotAdActivity
import com.sg.welrovan.impl.SplashHotAdActivity__TheRouter__Autowired
import com.therouter.TheRouter
import java.lang.reflect.Method

/**
 * TheRouter finds the classes its code generator wrote (route maps, service providers and the
 * activities' @Autowired injectors) through its Gradle plugin, which this build does not have.
 * The application registers them here instead, beside TheRouter.init: every route, every module's
 * provider, and each injector, which TheRouter.inject then runs for its activity.
 */
fun registerRouterModules() {
    // Each map adds its routes to TheRouter's table; navigating to a path that no map here adds
    // cannot succeed.
    RouterMap__TheRouter__1339140746.addRoute()
    RouterMap__TheRouter__1929251152.addRoute()
    RouterMap__TheRouter__336346010.addRoute()
    RouterMap__TheRouter__395064158.addRoute()
    RouterMap__TheRouter__445609284.addRoute()
    RouterMap__TheRouter__827978269.addRoute()

    // There are seven providers against six route maps: suffix 145137323 has a provider but no
    // route map. A module's provider is what lets TheRouter.get return its API, so
    // launcherProvider stays null until that module's provider is added.
    TheRouter.routerInject.addInterceptor(ServiceProvider__TheRouter__1339140746())
    TheRouter.routerInject.addInterceptor(ServiceProvider__TheRouter__145137323())
    TheRouter.routerInject.addInterceptor(ServiceProvider__TheRouter__1929251152())
    TheRouter.routerInject.addInterceptor(ServiceProvider__TheRouter__336346010())
    TheRouter.routerInject.addInterceptor(ServiceProvider__TheRouter__395064158())
    TheRouter.routerInject.addInterceptor(ServiceProvider__TheRouter__445609284())
    TheRouter.routerInject.addInterceptor(ServiceProvider__TheRouter__827978269())

    // Eleven activities are listed. An injector reaches the index only through a line here, so a
    // new activity with autowired fields needs its own line.
    autowire(BrinelorGuideActivity::class.java, BrinelorGuideActivity__TheRouter__Autowired::class.java)
    autowire(BrinelorImageActivity::class.java, BrinelorImageActivity__TheRouter__Autowired::class.java)
    autowire(BrinelorPermissionActivity::class.java, BrinelorPermissionActivity__TheRouter__Autowired::class.java)
    autowire(BrinelorVideoActivity::class.java, BrinelorVideoActivity__TheRouter__Autowired::class.java)
    autowire(BrinelorVideoAdActivity::class.java, BrinelorVideoAdActivity__TheRouter__Autowired::class.java)
    autowire(BrinelorWebActivity::class.java, BrinelorWebActivity__TheRouter__Autowired::class.java)
    autowire(SplashHotAdActivity::class.java, SplashHotAdActivity__TheRouter__Autowired::class.java)
    autowire(LoginActivity::class.java, LoginActivity__TheRouter__Autowired::class.java)
    autowire(MainActivity::class.java, MainActivity__TheRouter__Autowired::class.java)
    autowire(SettingsActivity::class.java, SettingsActivity__TheRouter__Autowired::class.java)
    autowire(PayProcessActivity::class.java, PayProcessActivity__TheRouter__Autowired::class.java)
}

/**
 * Lets TheRouter.inject(activity) run the generated [injector] for every [activity] of that class,
 * through the index that TheRouter's own class scan fills on a phone (Kotlin-internal, so it is
 * reached by reflection).
 */
private fun autowire(activity: Class<*>, injector: Class<*>) {
    // The index is looked up again on every call. getAutowiredIndex is static, so invoke takes
    // null as its receiver. If TheRouter renames the class or the method, Class.forName or
    // getMethod throws, and registration stops at the first autowire call.
    @Suppress("UNCHECKED_CAST")
    val index = Class.forName("com.therouter.inject.DebugOnlyKt").getMethod("getAutowiredIndex")
        .invoke(null) as HashMap<Class<*>, Method>
    // autowiredInject takes a single Any parameter, the activity. Because the index is a map,
    // registering the same activity class twice keeps only the later injector.
    index[activity] = injector.getMethod("autowiredInject", Any::class.java)
}
