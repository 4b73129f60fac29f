/*
 * Gives each status a display label. The when has no else, so adding a TaskStatus constant fails
 * to compile until it gets a branch here.
 */
@file:JvmName("TaskStatusKt")

package mk.mcc.libmcc.response

val TaskStatus.currentStatusText: String
    get() {
        return when(this) {
            TaskStatus.OPEN -> "Открытие"
            TaskStatus.OP -> "Новая"
            TaskStatus.AS -> "Назначена"
            TaskStatus.AC -> "Принята"
            TaskStatus.DS -> "Выехал"
            TaskStatus.WP -> "В работе"
            TaskStatus.CLOSED -> "Закрыта"
            TaskStatus.CANCELLED -> "Отменена"
        }
    }
