package code.data.database.app;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * As with the other daos, each method takes a trailing Continuation and returns Object, the Kotlin
 * suspend calling form. Results such as the count or the id list come back through the
 * continuation.
 */
public interface IgnoredListAppDBDao {

	/**
	 * Add new item to DB
	 */
	Object insert(IgnoredListAppDB app, Continuation<? super Long> continuation);

	/**
	 * Add list of app items to DB
	 *
	 * @return list of added apps ids
	 */
	Object insertAll(List<IgnoredListAppDB> apps, Continuation<? super List<Long>> continuation);


	/**
	 * Get count of items
	 *
	 * @return Returns items count
	 */
	Object getItemsCount(Continuation<? super Integer> continuation);


	/**
	 * Get list of all items
	 *
	 * @return Returns all items as db list object
	 */
	Object getAll(Continuation<? super List<IgnoredListAppDB>> continuation);

	Object update(IgnoredListAppDB app, Continuation<? super Integer> continuation);

	Object delete(IgnoredListAppDB app, Continuation<? super Integer> continuation);

	/**
	 * Remove app by package name
	 */
	Object deleteByPkg(String packageName, Continuation<? super Integer> continuation);

	/**
	 * Remove all items where package name in the given list
	 */
	Object deleteAllByPackageNames(List<String> packageNames, Continuation<? super Integer> continuation);

	/**
	 * Remove all records from DB
	 */
	Object deleteAll(Continuation<? super Integer> continuation);
}
