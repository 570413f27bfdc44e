/*
 * Wraps one answer choice's text for the tests' option lists.
 */
package oxford3000.vocabulary.model

data class Option(var option: String)
