/*
 * A bottom sheet that computes clothing sizes as the user types. onViewCreated picks a default
 * sex, builds one calculator and hands it to every listener. Each change of sex, chest or hip
 * calls showSizes, which reads both fields again and fills the three result rows.
 */
package ru.jalnorix.MedSPDiscountApp.ui.calculator_size

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentCalculatorSizeBinding
import ru.jalnorix.MedSPDiscountApp.databinding.LayoutCalcItemBinding
import ru.jalnorix.MedSPDiscountApp.enums.Sex
import ru.jalnorix.MedSPDiscountApp.utils.calculator_size.SizeCalculatorFactory
import ru.jalnorix.MedSPDiscountApp.utils.calculator_size.SizeCalculatorFactoryImpl

/**
 * Size calculator: from sex, chest and hip girth it gives the jacket size (by chest), the trousers
 * size (by hip) and the robe size (the larger of the two). The result shows once both girths are
 * entered.
 */
class CalculatorSizeFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentCalculatorSizeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the sheet takes the custom
        // bottom sheet theme.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalculatorSizeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Female is the default unless male is already checked, so exactly one button is on
            // before the calculator reads the choice.
            if (!sexMaleRB.isChecked) sexFemaleRB.isChecked = true
            // This single calculator is shared by the listeners below, which change its sex
            // instead of creating a new one.
            val calculator: SizeCalculatorFactory =
                SizeCalculatorFactoryImpl(if (sexMaleRB.isChecked) Sex.MALE else Sex.FEMALE)
            jacketLayout.titleTV.text = "Куртка"
            pantsLayout.titleTV.text = "Брюки"
            robeLayout.titleTV.text = "Халат"

            // A change of sex recomputes at once, so the shown sizes follow the new choice.
            sexRG.setOnCheckedChangeListener { _, checkedId ->
                calculator.setSex(if (checkedId == R.id.sexMaleRB) Sex.MALE else Sex.FEMALE)
                showSizes(calculator)
            }
            // A tap on an image checks its radio button, which fires the group listener above, so
            // no separate recompute is needed here.
            maleImg.setOnClickListener { sexMaleRB.isChecked = true }
            femaleImg.setOnClickListener { sexFemaleRB.isChecked = true }
            chestET.doAfterTextChanged { showSizes(calculator) }
            hipET.doAfterTextChanged { showSizes(calculator) }
            closeBtn.setOnClickListener { dismiss() }
            // Runs once so that the result card starts hidden or filled to match the fields as
            // they are.
            showSizes(calculator)
        }
    }

    private fun showSizes(calculator: SizeCalculatorFactory) {
        with(binding) {
            // toIntOrNull gives null for empty text, non-numeric text and numbers beyond the Int
            // range.
            val chest = chestET.text.toString().toIntOrNull()
            val hip = hipET.text.toString().toIntOrNull()
            // With chest 96 and an empty hip field, the card is hidden and the size texts keep
            // their last values.
            calcResultCard.isVisible = chest != null && hip != null
            if (chest == null || hip == null) return
            val jacket = calculator.calculateChest(chest)
            val pants = calculator.calculateHip(hip)
            setSize(jacketLayout, jacket)
            setSize(pantsLayout, pants)
            // The robe takes the larger size: jacket 50 and trousers 52 give robe 52.
            setSize(robeLayout, maxOf(jacket, pants))
        }
    }

    private fun setSize(item: LayoutCalcItemBinding, size: Int) {
        item.sizeTV.text = size.toString()
    }
}
