/*
 * Serves LauncherProviderApi through TheRouter's Interceptor. interception builds
 * LauncherProviderApiImpl when the requested class is exactly that type and no arguments are
 * passed, and returns null otherwise. initFlowTask reaches an empty addFlowTask.
 */
package a

import android.content.Context
import androidx.annotation.Keep
import com.sg.welrovan.api.LauncherProviderApi
import com.sg.welrovan.impl.LauncherProviderApiImpl
import com.therouter.flow.Digraph
import com.therouter.inject.Interceptor

@Keep
class ServiceProvider__TheRouter__827978269 : Interceptor {
    companion object {
        const val FLOW_TASK_JSON = "{}"
        const val TAG = "Created by kymjs, and KSP Version is 1.3.0."
        const val THEROUTER_APT_VERSION = "1.3.0"

        @JvmStatic
        fun addFlowTask(context: Context, digraph: Digraph) {

        }

    }

    override fun initFlowTask(context: Context, digraph: Digraph) {
        addFlowTask(context, digraph)
    }

    override fun <T> interception(clazz: Class<T>?, vararg params: Any?): T? {

        // For example, interception(LauncherProviderApi::class.java) returns a new object on each
        // call, while passing any argument makes params.size at least 1 and returns null.
        if (LauncherProviderApi::class.java == clazz && params.size == 0) {
            return LauncherProviderApiImpl() as T
        }
        return null
    }
}
