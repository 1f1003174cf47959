/*
 * A bounded queue that keeps only the newest capacity elements. add and iterator share the object
 * lock, and iteration runs over a snapshot list, so later adds cannot disturb a loop in progress.
 */
package org.zenravik.nbf.web;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 定长先进先出队列，只保留最新加入的元素；遍历时使用当前内容的副本
 */
public class FifoQueue<T> implements Iterable<T> {

	private final int capacity;

	private final ArrayDeque<T> items = new ArrayDeque<T>();

	public FifoQueue(int capacity) {
		this.capacity = capacity;
	}

	public synchronized void add(T t) {
		items.addLast(t);
		// With capacity 3, adding a fourth element drops the oldest; with capacity 0, each add
		// leaves the queue empty.
		while (items.size() > capacity)
			items.removeFirst();
	}

	@Override
	public synchronized Iterator<T> iterator() {
		return new ArrayList<T>(items).iterator();
	}
}
