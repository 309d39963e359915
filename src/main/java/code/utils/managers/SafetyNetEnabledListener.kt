package code.utils.managers

import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class SafetyNetEnabledListener(
    private val callback: (enabled : Boolean) -> Unit
) : OnCompleteListener<SafetyNetApi.VerifyAppsUserResponse>
{

    override fun onComplete(task: Task<SafetyNetApi.VerifyAppsUserResponse>) {

        var enabled : Boolean = false

        if(task.isSuccessful)
        {
            val response: SafetyNetApi.VerifyAppsUserResponse? = task.result

            if(response != null)
            {
                enabled = response.isVerifyAppsEnabled
            }
        }

        this.callback.invoke(enabled)
    }
}
