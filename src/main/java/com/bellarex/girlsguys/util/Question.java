/*
 * Holds three int values, a question image, an answer image and an answer, all set by the
 * constructor and each replaceable later through its own setter.
 */
package com.bellarex.girlsguys.util;

public class Question {
private int questionImage,answerImage,answer;

/**
 * Stores the arguments as given, in the same order as the fields, with no range or consistency
 * checks.
 */
public Question(int questionImage, int answerImage, int answer) {
	this.questionImage = questionImage;
	this.answerImage = answerImage;
	this.answer = answer;
}

public int getQuestionImage() {
	return questionImage;
}

public void setQuestionImage(int questionImage) {
	this.questionImage = questionImage;
}

public int getAnswerImage() {
	return answerImage;
}

public void setAnswerImage(int answerImage) {
	this.answerImage = answerImage;
}

public int getAnswer() {
	return answer;
}

public void setAnswer(int answer) {
	this.answer = answer;
}

}
