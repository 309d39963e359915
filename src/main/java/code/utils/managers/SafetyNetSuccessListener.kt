package code.utils.managers

import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class SafetyNetSuccessListener(
    private val callback: (enabled : Boolean) -> Unit
) : OnCompleteListener<SafetyNetApi.VerifyAppsUserResponse>
{

    override fun onComplete(task: Task<SafetyNetApi.VerifyAppsUserResponse>) {

        var success : Boolean = false

        if(task.isSuccessful)
        {
            val response: SafetyNetApi.VerifyAppsUserResponse? = task.result

            if (response != null)
            {
                success = response.isVerifyAppsEnabled
            }
        }

        this.callback.invoke(success)
    }
}
