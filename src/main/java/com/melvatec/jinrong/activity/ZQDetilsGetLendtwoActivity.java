/*
 * Fills seven text views from Intent extras to show a loan record's income figures, without any
 * network request, and offers a button that opens DetailsActivity for the underlying loan.
 * initView stores the borrow id and title in fields, and the click handler reads them later.
 */
package com.melvatec.jinrong.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvatec.jinrong.R;
import com.melvatec.jinrong.base.BaseActivity;
import com.melvatec.jinrong.utils.ToolString;

public class ZQDetilsGetLendtwoActivity extends BaseActivity {
    TextView item1,item2,item3,item4,item5,item6,item7;
    private String Borrowid,title;

    @Override
    public int bindLayout() {
        return R.layout.zq_detail_lend2_activity;
    }

    @Override
    public void initView(View view) {
        LinearLayout layout = (LinearLayout) findViewById(R.id.turn_back);
        layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        item1=(TextView)findViewById(R.id.item1);
        item2=(TextView)findViewById(R.id.item2);
        item3=(TextView)findViewById(R.id.item3);
        item4=(TextView)findViewById(R.id.item4);
        item5=(TextView)findViewById(R.id.item5);
        item6=(TextView)findViewById(R.id.item6);
        item7=(TextView)findViewById(R.id.item7);


        Button butLeft = (Button)findViewById(R.id.but_zq);
        butLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Borrowid and title are assigned below in initView, but a click can only happen
                // after initView returns, so they are set in time.
                Intent intent=new Intent(ZQDetilsGetLendtwoActivity.this,DetailsActivity.class);
                intent.putExtra("borrowId",Borrowid);//要投资的借款标基础信息
                intent.putExtra("title",title);//要投资的借款标标题
                startActivity(intent);
            }
        });

        Borrowid = getIntent().getStringExtra("Borrowid");
        title = getIntent().getStringExtra("Borrowtitle");

        item1.setText(getIntent().getStringExtra("Creditorid"));
        item2.setText(getIntent().getStringExtra("Borrowtitle"));
        item3.setText("￥"+ ToolString.formatMoney(getIntent().getStringExtra("Factmoney")));
        // Yearrate must be a numeric fraction such as "0.08", which becomes 8.0. The text "8.0" is
        // passed to formatMoney and then "%" is appended. A missing or non-numeric extra makes
        // parseFloat throw.
        item4.setText(ToolString.formatMoney(String.valueOf(Float.parseFloat(getIntent().getStringExtra("Yearrate") )*100))+"%");
        // Incomemoney gets a "￥" prefix, while Earnmoney below gets a "元" suffix instead.
        item5.setText("￥"+ ToolString.formatMoney(getIntent().getStringExtra("Incomemoney")));
        item6.setText(ToolString.formatMoney(getIntent().getStringExtra("Earnmoney"))+"元");
        item7.setText(getIntent().getStringExtra("Incometime"));
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }
}
