/*
 * Shows a read-only refund-policy screen made of a top bar above a scrolling column that holds one
 * styled text block. The text is built with buildAnnotatedString. Emphasised phrases go to
 * appendHighlight with a bold SpanStyle, and plain sentences are appended between them, so each
 * numbered rule reads as continuous text with its key clauses in bold. Apart from the scroll
 * position, the screen holds no state.
 */
package com.sg.brivotra.impl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.base.BaseActivity
import com.sg.brisarex.components.BaseRootComponent
import com.sg.brisarex.components.TopBar
import com.sg.brisarex.utils.appendHighlight

/**
 * 退款规则页面
 */
class RefundRulesActivity : BaseActivity() {

    /**
     * Compose entry point that BaseActivity renders for this screen; all content is nested inside
     * BaseRootComponent.
     */
    @Composable
    override fun ActivityRootComponent() {
        BaseRootComponent {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The trailing lambda is handed to TopBar and calls finish(), which closes this
                // activity.
                TopBar(title = "退款规则") {
                    finish()
                }
                // Padding comes before verticalScroll, so the scrolled content keeps a 30dp inset
                // on both sides. rememberScrollState keeps the offset across recompositions, which
                // matters because the policy text is longer than one screen.
                Column(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 30.dp, vertical = 0.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Leaves a 10dp gap between the top bar and the first line of text.
                    Spacer(modifier = Modifier.height(10.dp))
                    // A single Text renders the whole policy. Its color and 18sp size apply to the
                    // unstyled runs. The highlighted spans use the same 0xFF3D3D3D color, so only
                    // the bold weight sets them apart.
                    Text(
                        text = buildAnnotatedString {
                            appendHighlight(
                                "1、自动订阅会员若因忘记取消订阅，且未继续使用会员服务可享受随时退款服务。",
                                SpanStyle(
                                    color = Color(0xFF3D3D3D),
                                    fontWeight = FontWeight.Bold
                                )
                            )
                            // Worked example of the stated formula: 30 paid with 3 days used gives
                            // 30 - 6*3 = 12 refundable.
                            append("退款时，按照6元/天收取已使用的服务费，即：可退款金额=已支付金额-6*使用天数可随时申请退款。\n")

                            appendHighlight(
                                "2、本产品不支持未满18岁的未成年人使用",
                                SpanStyle(
                                    color = Color(0xFF3D3D3D),
                                    fontWeight = FontWeight.Bold
                                )
                            )
                            // Begins with a comma so it continues the bold sentence before it, and
                            // the trailing newline ends rule 2.
                            append("，若因为未成年人操作不当付款，申请退款需按国家要求提供证明材料。\n")

                            // Rule 3 is a plain lead-in, a bold phrase and a plain tail, all on
                            // one line.
                            append("3、APP开发和服务器有相当大的成本支出，会员为数字化付费服务，")
                            appendHighlight(
                                "不支持无理由退款",
                                SpanStyle(
                                    color = Color(0xFF3D3D3D),
                                    fontWeight = FontWeight.Bold
                                )
                            )
                            // The double newline leaves a blank line between the numbered rules
                            // and the refusal section.
                            append("。感谢您的支持和理解。\n\n")

                            // The heading carries its own two newlines, so the refusal list starts
                            // after a blank line.
                            appendHighlight(
                                "出现以下任意一种情况，我方有权拒绝全部退款申请，且无需额外说明理由：\n\n",
                                SpanStyle(
                                    color = Color(0xFF3D3D3D),
                                    fontWeight = FontWeight.Bold
                                )
                            )
                            append("1、已完整使用、部分使用会员权限、解锁专属工具、数据处理等任何付费行为痕迹。\n")
                            append("2、仅因个人主观原因申请退款：个人觉得不好用、不符合个人预期、后续不需要、操作不会用、性价比不满意、自身需求变更等。\n")
                            append("3、支付金额已超出6元/天的使用服务费；\n")
                            append("4、虚构 APP 故障、功能异常、无法使用等虚假理由、伪造截图凭证骗取退款。\n")
                            append("5、历史存在恶意退款记录、多账号批量付费后退款薅服务、反复购买退款套利。\n")
                            append("6、账号存在共享、转借、倒卖、违规使用，或因用户自身设备、网络、账号安全问题导致使用异常。\n")
                            // The last item has no trailing newline, so no empty line appears
                            // before the bottom spacer.
                            append("7、限时特惠、折扣套餐、组合打包付费、定制化工具服务（一经开通专属数据生成）。")
                        },
                        color = Color(0xFF3D3D3D),
                        fontSize = 18.sp
                    )
                    // Adds 20dp below the text so the end of the scroll does not sit flush against
                    // the edge.
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }
}
