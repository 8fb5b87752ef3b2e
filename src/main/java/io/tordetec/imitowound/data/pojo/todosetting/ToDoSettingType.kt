/*
 * Enumerates three settings that control whether to-do saving asks first, always saves, or does
 * not ask.
 */
package io.tordetec.imitowound.data.pojo.todosetting

enum class ToDoSettingType {
	ALWAYS_ASK,
	ALWAYS_SAVE_IN_TODO,
	DO_NOT_ASK,
	;
}
