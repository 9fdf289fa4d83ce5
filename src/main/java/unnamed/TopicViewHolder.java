package unnamed;

import android.view.View;

/** Row of CategoryAdapter's default type: a topic name with its add button; both clicks reach the selection listener. */
public final class TopicViewHolder extends BindingViewHolder {
    public final topicBinding binding;

    public TopicViewHolder(topicBinding binding) {
        super(binding.root, true);
        this.binding = binding;
        if (binding.subscribeButton != null) {
            binding.subscribeButton.setOnClickListener(this);
        }
    }

    public final void bindItem(String topic) {
        boundItem = topic;
        binding.setTexts(topic, null);
    }

    @Override
    public final void onClick(View view) {
        if (selectionListener != null && boundItem != null) {
            selectionListener.onItemClick(getBindingAdapterPosition(), view, boundItem);
        }
    }
}
