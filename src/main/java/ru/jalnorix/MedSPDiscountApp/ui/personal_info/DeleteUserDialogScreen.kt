/*
 * Builds the body of a confirmation sheet for deleting the user's account: a header row with a
 * back button and a title, paragraphs warning what is lost, and a switch that unlocks the delete
 * button. BottomSheetContent only wires the caller's callbacks, with onDismiss on the back button
 * and onClick on the delete button. Its one piece of local state is the switch flag, which starts
 * false, so the delete button is disabled until the user turns the switch on. Every paragraph goes
 * through MyText, so they all share the same padding.
 */
package ru.jalnorix.MedSPDiscountApp.ui.personal_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
    В этом файле содержатся компоненты для диалога, предупреждающего пользователя
    об удалении своего аккаунта
 */


/*

    Контент для диалога по удалению пользователя
 */
@Composable
fun BottomSheetContent(onDismiss: () -> Unit, onClick: () -> Unit) {
    // Children stack from the top-left by default; the second title and the delete button override
    // this with CenterHorizontally.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weights 1 and 3 split the row width. On a 400dp-wide screen the row's 10dp
            // padding leaves 380dp, so the back button gets 95dp and the title gets 285dp.
            TextButton(onClick = onDismiss, modifier = Modifier.weight(1f)) {
                Text(text = "Назад")
            }
            Text(
                text = "Удаление аккаунта",
                modifier = Modifier
                    .weight(3f)
                    .padding(10.dp)
                    .align(Alignment.CenterVertically),
                fontSize = 20.sp
            )
        }

        // Предоставляет общую информацию о последствиях удаления аккаунта
        MyText(text = "Удалить аккаунт MedicalService можно в любой момент. Учтите, что мы не можем гарантировать возможность восстановить его, если вы передумаете.")

        Text(
            text = "Последствия удаления аккаунта",
            modifier = Modifier
                .padding(10.dp)
                .align(Alignment.CenterHorizontally),
            fontSize = 20.sp
        )
        // Предупреждение о потере накопительной скидки
        MyText(text = "Будет потеряна накопительная дисконтная карта со всеми накоплениями и достигнутой скидкой.", fontSize = 16.sp)
        // Предупреждение о потере истории заказов
        MyText(text = "Вы потеряете доступ ко всей истории своих заказов в интернет-магазине MedicalService", fontSize = 16.sp)
        // Предупреждение о прекращении рассылки об акциях
        MyText(text = "Вы больше не сможете получать информацию об акциях и скидках проводимых в MedicalService", fontSize = 16.sp)



        // Состояние переключателя: true, если пользователь подтвердил удаление
        var isButtonChecked by remember { mutableStateOf(false) }

        // The label's Box has weight 1f, so the Switch is measured at its own size first and the
        // label fills whatever width is left. A long label therefore wraps instead of pushing the
        // switch off screen.
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Box(modifier = Modifier.weight(1f)) {
                MyText(text = "Все понятно, я хочу удалить свой аккаунт", fontSize = 16.sp)
            }

            // Writing the new value into the remembered state triggers recomposition, which
            // re-evaluates the Button's enabled flag below.
            Switch(
                checked = isButtonChecked,
                onCheckedChange = {
                    isButtonChecked = it
                })

        }
        // enabled follows the switch. While it is false, taps are ignored and onClick is never
        // invoked.
        Button(
            onClick = onClick,
            modifier = Modifier
                .size(200.dp, 50.dp)
                .align(Alignment.CenterHorizontally),
            enabled = isButtonChecked
        ) {
            Text(text = "Удалить аккаунт")
        }
    }
}

/*
    Компонент для отображения небольших блоков с текстом (чтобы не каждый раз писать)
 */
@Composable
fun MyText(text: String, fontSize: TextUnit = 18.sp, padding: Dp = 10.dp) {
    // The padding is applied on all four sides. The intro paragraph uses the defaults of 18sp and
    // 10dp, while the warning paragraphs pass 16sp.
    Text(text = text, modifier = Modifier.padding(padding), fontSize = fontSize)
}
