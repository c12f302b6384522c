/*
 * Lists one day's behaviour records, each as a sentence and an HH:mm time. onBindViewHolder
 * chooses a suffix, and for some types a prefix, from the record's type and sub_type. It then
 * joins them with the title, in most cases after the word "完成了". Records are only ever appended
 * through addItems.
 */
package com.pelnotro.better.module_mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.bean.BehaviorListBean;
import com.cybevia.android.lib_common.utils.TimeUtils;
import com.pelnotro.better.module_mine.R;

import java.util.ArrayList;
import java.util.List;

public class StudyInteriorAdapter extends RecyclerView.Adapter<StudyInteriorAdapter.ViewHolder> {

    private List<BehaviorListBean> items = new ArrayList<>();
    private Context context;

    /**
     * Both fields are shared by all binds. suffix is reset at the start of each bind. prefix is
     * set only for types 3 and 10, and it is read only for those same types, so a value left over
     * from an earlier row never shows.
     */
    private String suffix = "";
    private String prefix = "";

    public StudyInteriorAdapter(Context context) {
        this.context = context;
    }

    public void addItems(List<BehaviorListBean> children) {
        items.addAll(children);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_study_interior, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        BehaviorListBean item = items.get(position);
        // Resetting suffix means a type whose sub_type matches no branch gets no suffix. Type 1
        // with sub_type 9, for instance, gives "完成了" plus the title alone.
        suffix = "";

        if (item.getType() == 1) {
            if (item.getSub_type() == 7) {
                suffix = "的课文朗读视频";
            } else if (item.getSub_type() == 8) {
                suffix = "的知识讲解视频";
            }
        } else if (item.getType() == 2) {
            suffix = "的跟读测评练习";
        } else if (item.getType() == 3) {
            prefix = "预览";
            suffix = "合成一个配音";
        } else if (item.getType() == 4) {
            suffix = "的课后练习";
        } else if (item.getType() == 5) {
            suffix = "的学习";
        } else if (item.getType() == 6) {
            suffix = "的口算练习";
        } else if (item.getType() == 7) {
            if (item.getSub_type() == 5) {
                suffix = "的跟读练习";
            } else if (item.getSub_type() == 6) {
                suffix = "的看图选词";
            }
        } else if (item.getType() == 8) {
            suffix = "的口语练习";
        } else if (item.getType() == 9) {
            suffix = "";
        } else if (item.getType() == 10) {
            prefix = "修改了";
            suffix = "";
        } else if (item.getType() == 11) {
            if (item.getSub_type() == 1) {
                suffix = "的课文朗读";
            } else if (item.getSub_type() == 2) {
                suffix = "的知识讲解";
            } else if (item.getSub_type() == 3) {
                suffix = "的跟读测评";
            } else if (item.getSub_type() == 4) {
                suffix = "的课后题";
            }
        } else if (item.getType() == 12) {
            suffix = "的学习任务";
        } else if (item.getType() == 13) {
            suffix = "的拓展学习";
        } else if (item.getType() == 14) {
            suffix = "的学习";
        } else if (item.getType() == 15) {
            suffix = "的朗读练习";
        } else if (item.getType() == 16) {
            suffix = "听课文";
        }

        // Types 3 and 10 skip "完成了". Type 3 with title "X" gives "预览X合成一个配音", and type 10 gives
        // "修改了X".
        if(item.getType() == 10 || item.getType() == 3){
            holder.contentView.setText(prefix+item.getTitle()+suffix);
        }else if(item.getType() == 14){
            // The title is split at "#" and the first two parts are joined; "A#B" becomes "完成了AB的学习".
            String [] split = item.getTitle().split("#", -1);
            holder.contentView.setText("完成了"+split[0]+(split.length > 1 ? split[1] : "")+suffix);
        }else if(item.getType() == 5){
            // Type 5 splits the title on "#" the same way as type 14. A title with no "#" gives
            // one part and no second, and anything after a second "#" is dropped.
            String [] split = item.getTitle().split("#", -1);
            holder.contentView.setText("完成了"+split[0]+(split.length > 1 ? split[1] : "")+suffix);
        }else {
            // All other types, including unknown ones, use "完成了" plus the title plus the suffix,
            // which may be empty, as for type 9.
            holder.contentView.setText("完成了"+item.getTitle()+suffix);
        }

        // create_time is in seconds, so it is scaled to milliseconds before only the hour and
        // minute are formatted.
        String time = TimeUtils.formatDate(item.getCreate_time() * 1000L, "HH:mm");

        holder.timeView.setText(time);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView contentView;
        private TextView timeView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_text);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }
}
