/*
 * Holds the text of one secret question.
 */
package code.data

data class SecretQuestionItem(
	val question: String)
