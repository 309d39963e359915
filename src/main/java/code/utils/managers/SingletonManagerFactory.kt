package code.utils.managers

import code.utils.interfaces.ISingletonManager

class SingletonManagerFactory : Function1<ISingletonManager, AnalyticsManager>
{

    override fun invoke(manager: ISingletonManager): AnalyticsManager {

        return AnalyticsManager(manager)
    }

    companion object
    {
        val instance : SingletonManagerFactory = SingletonManagerFactory()
    }
}
