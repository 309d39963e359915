/*
 * An empty abstract base class for view state types, with no members.
 */
package code.view_model;

public abstract class BaseViewState {}
